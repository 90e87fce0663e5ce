package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * textColor and txnType lack a b_2 key yet still count in equals and hashCode. amount and
 * closingBalance are Strings, not numbers.
 */
data class Transactiondata(

    @b_2("addedon")
    var addedon: String,
    @b_2("amount")
    val amount: String,
    @b_2("bill_no")
    val billNo: String,
    @b_2("closing_balance")
    val closingBalance: String,
    @b_2("credit_type")
    val creditType: String,
    @b_2("description")
    val description: String,
    @b_2("ma_kb_account_master_id")
    val maKbAccountMasterId: Int,
    @b_2("ma_user_id")
    val maUserId: Int,
    @b_2("transaction_date")
    var transactionDate: String,
    @b_2("uuid")
    val uuid: String,
    var textColor: Int,
    @b_2("ma_kb_transaction_master_id")
    val ma_kb_transaction_master_id: Int,
    @b_2("attachment")
    val attachment: String,
    var txnType: String
)
