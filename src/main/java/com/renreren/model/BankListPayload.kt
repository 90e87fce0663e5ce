/*
 * Paging request for a bank list by name; offset starts at 0.
 */
package com.renreren.model

data class BankListPayload(
        val bankName: String?,
        var offset: Int = 0,
        var limit: Int
)
