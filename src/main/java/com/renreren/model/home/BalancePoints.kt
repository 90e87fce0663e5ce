/*
 * Holds balance figures parsed from JSON as Strings, with an optional list of other balances.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class BalancePoints(
    @JsonKey("getBalanceAmount")
    val balance: String,
    @JsonKey("getTodaysBalanceAmount")
    val dayBalance: String,
    @JsonKey("getMonthBalanceAmount")
    val monthBalance: String,
    @JsonKey("getOtherBalanceAmount")
    val otherBalance: List<OtherBalance>?,
    var username: String
)
