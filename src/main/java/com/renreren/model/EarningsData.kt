package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount and txnDate stay raw Strings, with no numeric or date parsing applied here.
 */
data class EarningsData(
    @b_2("amount")
    val amount: String,
    @b_2("TxnDate")
    val txnDate: String,
)
