package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only message, respcode, status, both receipt lists, transaction status and time, address and
 * name are non-null. The amount is kept as a String. The name field alone has no b_2 key, and only
 * name and address can be reassigned.
 */
data class Receipt(
    @b_2("aggregator_order_id")
    val aggregatorOrderId: String?,
    @b_2("aggregator_txn_id")
    val aggregatorTxnId: String?,
    @b_2("amount")
    val amount: String?,
    @b_2("customer_mobile")
    val customerMobile: String?,
    @b_2("customer_name")
    val customerName: String?,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
    @b_2("transaction_reason")
    val transactionReason: String?,
    @b_2("transaction_receipt_data")
    val transactionReceiptData: List<TransactionReceiptData>,
    @b_2("transaction_status")
    val transactionStatus: String,
    @b_2("transaction_time")
    val transactionTime: String,
    @b_2("userid")
    val userid: String?,
    @b_2("logo_url")
    val logoUrl: String?,
    @b_2("address")
    var address: String,
    var name: String,
    @b_2("receipt_bill_additional_details")
    val receiptBillAdditionalDetails: List<AdditionalReceiptData>
)
