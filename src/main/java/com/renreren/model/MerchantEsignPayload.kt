/*
 * Request body for starting an e-sign: a document link and reference id plus the signer's name,
 * email and mobile number, with Gson mapping each field to its JSON key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * mobileNo is a Long, so it goes out as a JSON number and cannot hold a leading zero or plus sign.
 */
data class MerchantEsignPayload (
    @SerializedName("doclink") val docLink: String,
    @SerializedName("docrefid") val docRefId: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("mobile_no") val mobileNo: Long
) {}
