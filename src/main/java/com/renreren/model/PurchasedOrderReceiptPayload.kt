/*
 * Parameters for an order receipt request: mid and userId are required, and orderId may be null.
 */
package com.renreren.model

data class PurchasedOrderReceiptPayload(
    val mid: Int,
    val userId:Int,
    val orderId:String?
)
