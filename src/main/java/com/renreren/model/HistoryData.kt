package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and balance are kept as Strings; only maUserId is numeric.
 */
data class HistoryData(
    @b_2("addedon")
    val addedon: String,
    @b_2("amount")
    val amount: String,
    @b_2("balance")
    val balance: String,
    @b_2("creditamount")
    val creditamount: String,
    @b_2("debitamount")
    val debitamount: String,
    @b_2("description")
    val description: String,
    @b_2("ma_user_id")
    val maUserId: Int,
    @b_2("mode")
    val mode: String,
    @b_2("orderid")
    val orderid: String,
    @b_2("transaction_type")
    val transactionType: String
) {
    /**
     * Replaces every underscore with a space and keeps the case, so "CASH_OUT" becomes "CASH OUT".
     */
    fun displayStatus(): String = transactionType.replace("_", " ")

}
