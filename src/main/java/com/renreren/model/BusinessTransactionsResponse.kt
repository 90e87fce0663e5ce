package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts, counts, growth and percentage figures are all held as String, so they must be parsed
 * before any arithmetic. No field is nullable or has a default.
 */
data class BusinessTransactionsResponse (

    @b_2("channels")
    val channels: List<BusinessChannel>,
    @b_2("growthForTotalAmount")
    val growthForTotalAmount: String,
    @b_2("growthForTotalNoOfTransactions")
    val growthForTotalNoOfTransactions: String,
    @b_2("message")
    val message: String,
    @b_2("percentageForTotalAmount")
    val percentageForTotalAmount: String,
    @b_2("growthRateFlagForAmount")
    val growthRateFlagForAmount: String,
    @b_2("percentageForTotalNoOfTransactions")
    val percentageForTotalNoOfTransactions: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: String,
    @b_2("todaysDate")
    val todaysDate: String,
    @b_2("totalNoOfTransaction")
    val totalNoOfTransaction: String,
    @b_2("totalTransactionAmount")
    val totalTransactionAmount: String,
    @b_2("colorCode")
    val colorCode: String,
)
