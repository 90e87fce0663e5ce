/*
 * Gson maps a credit ledger history response onto these fields, each bound to its JSON key through
 * the aliased SerializedName annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class CreditLedgerHistory(
    @JsonKey("historyData")
    val historyData: List<HistoryData>,
    @JsonKey("message")
    val message: String,
    @JsonKey("nextFlag")
    val nextFlag: Boolean,
    @JsonKey("respcode")
    val respcode: Int,
    @JsonKey("status")
    val status: Int
)
