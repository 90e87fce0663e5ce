package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * goldFloatBalance may be null, and a Float keeps only about seven significant digits.
 */
data class BalanceDetails(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("goldFloatBalance")
    val goldFloatBalance: Float?
)
