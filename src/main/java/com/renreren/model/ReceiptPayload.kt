/*
 * Five plain fields without SerializedName keys; only the last two are nullable.
 */
package com.renreren.model

data class ReceiptPayload(
    val userId: Int,
    val mid: Int,
    val transactionType: String,
    val transactionMasterId: Int?,
    val orderId: String?
)
