/*
 * Purchase request values: mid, userId and amount are required, and every other field may be null.
 */
package com.renreren.model

data class PurchasePayload(
    val mid: Int,
    val userId: Int,
    val pin: String?,
    val orderId: String?,
    val addressId: Int?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val amount: String

)
