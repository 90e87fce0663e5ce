/*
 * Holds filter and paging values for a credit request list; only offset is mutable, and it starts
 * at 0.
 */
package com.renreren.model

data class GetCreditRequestListPayload(
    val maUserId: Int?,
    val userId: Int?,
    var offset: Int = 0,
    val limit: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val requestStatus: String?,
    val mappedReferenceId: String?
)
