package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Totals, percentages and the growth flag are kept as strings, and every field, including
 * cashInArray, is required and non-null.
 */
data class BusinessCashIn(
    @b_2("cashInArray")
    val cashInArray: List<CashInArray>,
    @b_2("cashInLastMonth")
    val cashInLastMonth: String,
    @b_2("cashInThisMonth")
    val cashInThisMonth: String,
    @b_2("growthRateFlagForCashIn")
    val growthRateFlagForCashIn: String,
    @b_2("message")
    val message: String,
    @b_2("percentageForCashIn")
    val percentageForCashIn: String,
    @b_2("percentageForCashInValue")
    val percentageForCashInValue: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: String
)
