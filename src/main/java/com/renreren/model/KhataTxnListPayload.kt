/*
 * Holds mutable paging values and optional fromDate and toDate strings, both null unless set.
 */
package com.renreren.model

data class KhataTxnListPayload(
    var offset: Int =0,
    var limit:Int,
    var fromDate: String? =null,
    var toDate: String? =null)
