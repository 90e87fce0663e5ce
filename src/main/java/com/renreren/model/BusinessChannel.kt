/*
 * Holds one transaction type's figures as Gson reads them from JSON: current and previous amount
 * and transaction count, growth-rate flags, percentages, a display label and a colour code, all
 * kept as strings, with only three of them declared nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the growthRateFlagForamount property from either key spelling,
 * growthRateFlagForamount or growthRateFlagForAmount, but writes it only as
 * growthRateFlagForamount.
 */
data class BusinessChannel(
    @SerializedName("amount") val amount: String,
    @SerializedName("growthRateFlagForNoOfTransactions") val growthRateFlagForNoOfTransactions: String,
    @SerializedName(value = "growthRateFlagForamount", alternate = ["growthRateFlagForAmount"]) val growthRateFlagForamount: String,
    @SerializedName("noOfTransactions") val noOfTransactions: String,
    @SerializedName("percentageForNoOfTransactions") val percentageForNoOfTransactions: String,
    @SerializedName("percentageForamount") val percentageForamount: String?,
    @SerializedName("percentageForAmountValue") val percentageForAmountValue: String?,
    @SerializedName("previousAmount") val previousAmount: String,
    @SerializedName("previousNoOfTransactions") val previousNoOfTransactions: String,
    @SerializedName("transactionType") val transactionType: String,
    @SerializedName("transactionTypeLabel") val transactionTypeLabel: String,
    @SerializedName("colorCode") val colorCode: String,
    @SerializedName("amountValue") val amountValue: String?,
)
