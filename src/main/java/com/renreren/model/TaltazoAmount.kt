package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts are held as strings, and every field is non-nullable.
 */
data class TaltazoAmount(
    @b_2("issue_amount")
    val issueAmount: String,
    @b_2("message")
    val message: String,
    @b_2("min_balance")
    val minBalance: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("security_amount")
    val securityAmount: String,
    @b_2("status")
    val status: Int
)
