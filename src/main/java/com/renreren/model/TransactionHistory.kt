/*
 * Wraps a JSON response: a message, response and status codes, a next-page flag, and the decoded
 * Transaction records.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonName

data class TransactionHistory(
    @JsonName("message") val message: String,
    @JsonName("nextFlag") val nextFlag: Boolean,
    @JsonName("respcode") val responseCode: Int,
    @JsonName("status") val status: Int,
    @JsonName("transactionList") val transactionList: List<Transaction>
)
