/*
 * Date-range history query, paged by offset and limit, first ten rows by default.
 */
package com.renreren.model

data class UmangHistoryPayload(
     val fromDate: String,
    val toDate: String,
    var offset: Int = 0,
    var limit: Int = 10
)
