package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is a String here, unlike the Int status in AcceptAmount.
 */
data class AadhaarLeadVerifyOtp(
    @b_2("data")
    val `data`: AadhaarLeadData,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
