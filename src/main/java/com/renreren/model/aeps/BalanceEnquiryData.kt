package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

data class BalanceEnquiryData(
    @b_2("data")
    val data: Balance?,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Boolean,
    @b_2("statusCode")
    val statusCode: Int
) {
    /**
     * balanceAmount is a String; parse it before doing any arithmetic.
     */
    data class Balance(
        @b_2("balanceAmount")
        val balanceAmount: String,
        @b_2("bankRRN")
        val bankRRN: String,
    )
}
