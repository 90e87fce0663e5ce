/*
 * Gson model of one titled transaction-volume entry, which compares current and previous volume
 * using a percentage and a growth-rate flag, all held as Strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessOverview(
    @SerializedName("title")
    val title: String,
    @SerializedName("transactionVolume")
    val transactionVolume: String,
    @SerializedName("percentageForVolume")
    val percentageForVolume: String,
    @SerializedName("growthRateFlagForVolume")
    val growthRateFlagForVolume: String,
    @SerializedName("previousTransactionVolume")
    val previousTransactionVolume: String
)
