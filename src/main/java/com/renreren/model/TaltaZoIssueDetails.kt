/*
 * Holds one issue record that Gson fills from JSON, each annotated property read from the key
 * named in its @SerializedName. Of the annotated fields, only status, responseCode and
 * transactionMasterId are numbers; amounts, balances, fees and the transaction time come as
 * strings, and all but status, message and transactionMasterId may be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class TaltaZoIssueDetails(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val responseCode: Int?,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("customer_mobile")
    val customerMobile: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("aggregator_order_id")
    val aggregateOrderID: String?,
    @SerializedName("vrn")
    val vehicleRegNo: String?,
    @SerializedName("issue_fee")
    val issueFee: String?,
    @SerializedName("chasis_no")
    val chassisNo: String?,
    @SerializedName("security_fee")
    val securityFee: String?,
    @SerializedName("min_bal")
    val minimumBalance: String?,
    @SerializedName("initial_bal")
    val initialBalance: String?,
    @SerializedName("tagId")
    val tagID: String?,
    @SerializedName("transaction_time")
    val transactionTime: String?,
    @SerializedName("transaction_reason")
    val transactionReason: String?,
    @SerializedName("cch")
    val cch: String?,
    @SerializedName("product_name")
    val productName: String?,
    @SerializedName("transaction_status")
    val transactionStatus: String?,
    @SerializedName("ma_transaction_master_id")
    val transactionMasterId: Int,
    var txnStatusColor: Int,
    var txnStatusIcon: Int
)
