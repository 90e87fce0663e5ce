package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * docRefId and mobileNo use the same types as in MerchantEsignPayload.
 */
data class MerchantEsignStatusPayload(
    @b_2("docrefid")
    val docRefId: String,
    @b_2("mobile_no")
    val mobileNo: Long
)
