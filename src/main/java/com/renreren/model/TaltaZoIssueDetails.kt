package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status, message and transactionMasterId are non-null; every other annotated field may be
 * null. The last two fields have no key annotation and are var, so they can be reassigned after
 * construction.
 */
data class TaltaZoIssueDetails(
    @b_2("status")
    val status: Int,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val responseCode: Int?,
    @b_2("customer_name")
    val customerName: String?,
    @b_2("customer_mobile")
    val customerMobile: String?,
    @b_2("bank_name")
    val bankName: String?,
    @b_2("aggregator_order_id")
    val aggregateOrderID: String?,
    @b_2("vrn")
    val vehicleRegNo: String?,
    @b_2("issue_fee")
    val issueFee: String?,
    @b_2("chasis_no")
    val chassisNo: String?,
    @b_2("security_fee")
    val securityFee: String?,
    @b_2("min_bal")
    val minimumBalance: String?,
    @b_2("initial_bal")
    val initialBalance: String?,
    @b_2("tagId")
    val tagID: String?,
    @b_2("transaction_time")
    val transactionTime: String?,
    @b_2("transaction_reason")
    val transactionReason: String?,
    @b_2("cch")
    val cch: String?,
    @b_2("product_name")
    val productName: String?,
    @b_2("transaction_status")
    val transactionStatus: String?,
    @b_2("ma_transaction_master_id")
    val transactionMasterId: Int,
    var txnStatusColor: Int,
    var txnStatusIcon: Int
)
