/*
 * Request parameters for a page of purchase history; offset is mutable and limit defaults to 10.
 */
package com.renreren.model

data class PurchasedHistoryPayload(
    val mid:Int?,
    val userId:Int?,
    val dateFrom:String?,
    val dateTo:String?="",
    val orderId:String?="",
    var offset:Int=0,
    val limit:Int=10
)
