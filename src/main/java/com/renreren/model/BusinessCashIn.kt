/*
 * Models a Gson-decoded cash-in summary: this and last month's totals, growth percentage and flag,
 * a per-entry cashInArray, and response status fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * All values except cashInArray are strings, so totals and percentages need parsing before any
 * comparison.
 */
data class BusinessCashIn(
    @SerializedName("cashInArray")
    val cashInArray: List<CashInArray>,
    @SerializedName("cashInLastMonth")
    val cashInLastMonth: String,
    @SerializedName("cashInThisMonth")
    val cashInThisMonth: String,
    @SerializedName("growthRateFlagForCashIn")
    val growthRateFlagForCashIn: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("percentageForCashIn")
    val percentageForCashIn: String,
    @SerializedName("percentageForCashInValue")
    val percentageForCashInValue: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: String
)
