/*
 * Holds the identifiers for a gold invoice request; extCustomerId and orderId may be null.
 */
package com.renreren.model

data class GetGoldInvoicePayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String?,
    val orderId: String?,
)
