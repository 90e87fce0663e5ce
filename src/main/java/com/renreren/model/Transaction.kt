/*
 * Holds one transaction record as Gson reads it from JSON, with each property bound to its
 * snake_case key. TransactionHistory carries a list of these records.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonName

data class Transaction(
    @field:JsonName("addedon") val addedOn: String,
    @field:JsonName("aggregator_order_id") val aggregatorOrderId: String,
    @field:JsonName("aggregator_txn_id") val aggregatorTxnId: String,
    @field:JsonName("amount") val amount: String,
    @field:JsonName("bank_name") val bankName: String,
    @field:JsonName("lts_flag") val ltsFlag: Boolean,
    @field:JsonName("ma_transaction_master_id") val transactionMasterId: Int,
    @field:JsonName("ma_user_id") val mid: Int,
    @field:JsonName("mobile_number") val mobileNumber: String,
    @field:JsonName("receipt_flag") val receiptFlag: String,
    @field:JsonName("transaction_status") val transactionStatus: String,
    @field:JsonName("transaction_type") val transactionType: TransactionModule?,
)
