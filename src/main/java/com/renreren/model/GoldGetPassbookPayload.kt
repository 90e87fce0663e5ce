/*
 * Passbook query payload; offset is a var so it can be changed in place between pages, while limit
 * defaults to 10.
 */
package com.renreren.model

data class GoldGetPassbookPayload(
    val mid: Int?,
    val userId: Int?,
    val extCustomerId: String?,
    val dateFrom: String? = "",
    val dateTo: String? = "",
    val transactionId: String?,
    var offset: Int = 0,
    val limit: Int = 10
)
