/*
 * Request body asking for e-sign status by document reference id and mobile number.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * mobileNo is a Long, as in MerchantEsignPayload.
 */
data class MerchantEsignStatusPayload(
    @SerializedName("docrefid")
    val docRefId: String,
    @SerializedName("mobile_no")
    val mobileNo: Long
)
