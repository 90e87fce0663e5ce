/*
 * Gson fills this from a response by the @SerializedName keys: the issue, security and
 * minimum-balance amounts stay strings, while status and respcode are integers.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class TaltazoAmount(
    @SerializedName("issue_amount")
    val issueAmount: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("min_balance")
    val minBalance: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("security_amount")
    val securityAmount: String,
    @SerializedName("status")
    val status: Int
)
