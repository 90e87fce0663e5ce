/*
 * Request values for a transaction-status lookup: two ids and a transaction type.
 */
package com.renreren.model.transaction.status

data class TransactionStatusPayload(
    val mid: Int,
    val userId: Int,
    val transactionType: String,
)
