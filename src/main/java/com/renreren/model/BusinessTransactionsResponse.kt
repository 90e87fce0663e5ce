/*
 * Gson-mapped response summarizing transactions by channel: a list of channels plus totals, growth
 * and percentage figures, all typed as strings. Each property is filled from the JSON key in its
 * SerializedName annotation, so annotation strings must match the JSON keys exactly.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null in Kotlin, but Gson builds objects reflectively, so a key missing from
 * the JSON can still leave a field null at runtime.
 */
data class BusinessTransactionsResponse (

    @SerializedName("channels")
    val channels: List<BusinessChannel>,
    @SerializedName("growthForTotalAmount")
    val growthForTotalAmount: String,
    @SerializedName("growthForTotalNoOfTransactions")
    val growthForTotalNoOfTransactions: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("percentageForTotalAmount")
    val percentageForTotalAmount: String,
    @SerializedName("growthRateFlagForAmount")
    val growthRateFlagForAmount: String,
    @SerializedName("percentageForTotalNoOfTransactions")
    val percentageForTotalNoOfTransactions: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("todaysDate")
    val todaysDate: String,
    @SerializedName("totalNoOfTransaction")
    val totalNoOfTransaction: String,
    @SerializedName("totalTransactionAmount")
    val totalTransactionAmount: String,
    @SerializedName("colorCode")
    val colorCode: String,
)
