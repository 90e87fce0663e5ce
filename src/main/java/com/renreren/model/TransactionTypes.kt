package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null; transactionTypeData must be present, even if empty.
 */
data class TransactionTypes(
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
    @b_2("transaction_type_data")
    val transactionTypeData: List<TransactionTypeData>
)
