/*
 * Gson envelope for an OTP verification reply: status and message strings, plus the
 * AadhaarLeadData payload.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AadhaarLeadVerifyOtp(
    @SerializedName("data")
    val `data`: AadhaarLeadData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
