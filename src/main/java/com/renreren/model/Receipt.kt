package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only message, respcode, status, both receipt lists, transaction status and time, address and
 * name are non-null. The amount is kept as a String. The name field alone has no SerializedName key, and only
 * name and address can be reassigned.
 */
data class Receipt(
    @SerializedName("aggregator_order_id")
    val aggregatorOrderId: String?,
    @SerializedName("aggregator_txn_id")
    val aggregatorTxnId: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("customer_mobile")
    val customerMobile: String?,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transaction_reason")
    val transactionReason: String?,
    @SerializedName("transaction_receipt_data")
    val transactionReceiptData: List<TransactionReceiptData>,
    @SerializedName("transaction_status")
    val transactionStatus: String,
    @SerializedName("transaction_time")
    val transactionTime: String,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("address")
    var address: String,
    var name: String,
    @SerializedName("receipt_bill_additional_details")
    val receiptBillAdditionalDetails: List<AdditionalReceiptData>
)
