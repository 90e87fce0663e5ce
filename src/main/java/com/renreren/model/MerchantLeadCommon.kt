package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is a String here, unlike the Int status in NameVerify.
 */
data class MerchantLeadCommon(
    @b_2("data")
    val `data`: MerchantLead,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
){
}
