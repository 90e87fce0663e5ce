package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * textColor and txnType lack a SerializedName key yet still count in equals and hashCode. amount and
 * closingBalance are Strings, not numbers.
 */
data class Transactiondata(

    @SerializedName("addedon")
    var addedon: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("bill_no")
    val billNo: String,
    @SerializedName("closing_balance")
    val closingBalance: String,
    @SerializedName("credit_type")
    val creditType: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("ma_kb_account_master_id")
    val maKbAccountMasterId: Int,
    @SerializedName("ma_user_id")
    val maUserId: Int,
    @SerializedName("transaction_date")
    var transactionDate: String,
    @SerializedName("uuid")
    val uuid: String,
    var textColor: Int,
    @SerializedName("ma_kb_transaction_master_id")
    val ma_kb_transaction_master_id: Int,
    @SerializedName("attachment")
    val attachment: String,
    var txnType: String
)
