/*
 * Order request identifiers: mid and userId are required, while categoryId, productId and quantity
 * may be null.
 */
package com.renreren.model

data class OrderDetailPayload(
    val mid: Int,
    val userId: Int,
    val categoryId: String?,
    val productId: String?,
    val quantity: Int?
)
