/*
 * Gson maps a response with a message, numeric respcode and status, and a list of
 * TransactionTypeData entries.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashCode cover all four fields.
 */
data class TransactionTypes(
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transaction_type_data")
    val transactionTypeData: List<TransactionTypeData>
)
