/*
 * Immutable request payload for order details; orderId and transactionType may be null.
 */
package com.renreren.model

data class GoldGetOrderDetailsPayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String,
    val orderId: String?,
    val transactionType: String?
)
