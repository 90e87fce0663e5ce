/*
 * One earnings entry: amount and transaction date, both strings, read from keys amount and
 * TxnDate.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class EarningsData(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("TxnDate")
    val txnDate: String,
)
