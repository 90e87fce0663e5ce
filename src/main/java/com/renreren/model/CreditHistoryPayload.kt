/*
 * Holds a required date range with mutable paging that defaults to offset 0 and limit 10, plus
 * optional filters.
 */
package com.renreren.model

data class CreditHistoryPayload(
    val fromDate: String,
    val toDate: String,
    var offset: Int = 0,
    var limit: Int = 10,
    var transactionType: String? = null,
    var mode: String? = null,
    var transactionId: String? = null,
)
