package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same envelope as MerchantLeadCommon, but data holds an AadhaarNumber instead.
 */
data class MerchantLeadAadhaar(
    @b_2("data")
    val `data`: AadhaarNumber,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
