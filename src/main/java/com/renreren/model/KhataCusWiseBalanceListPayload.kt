/*
 * Holds paging and filter values for a per-customer balance list; offset starts at 0 and stays
 * mutable.
 */
package com.renreren.model

data class KhataCusWiseBalanceListPayload(
    var offset: Int =0,
    var limit:Int,
    val search: String? =null,
    val accountMasterId: Int?=null
)
