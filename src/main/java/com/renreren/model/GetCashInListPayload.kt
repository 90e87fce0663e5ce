/*
 * Paged cash-in list request where only offset is mutable, so callers can advance it between
 * pages.
 */
package com.renreren.model

data class GetCashInListPayload(
    val maUserId: Int?,
    val limit: Int,
    var offset: Int
)
