package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and charges are strings, so callers parse them before any arithmetic. Only mobileNumber
 * may be null; respcode and status are integers, unlike transactionStatus.
 */
data class ElectricityPayment(
    @b_2("aggregator_order_id") val aggregatorOrderId: String,
    @b_2("amount") val amount: String,
    @b_2("bill_response") val billResponse: String,
    @b_2("customer_name") val customerName: String,
    @b_2("merchant_mobile") val merchantMobile: String,
    @b_2("merchant_name") val merchantName: String,
    @b_2("message") val message: String,
    @b_2("mobile_number") val mobileNumber: String?,
    @b_2("provider_name") val providerName: String,
    @b_2("respcode") val respcode: Int,
    @b_2("status") val status: Int,
    @b_2("transaction_amount") val transactionAmount: String,
    @b_2("transaction_charges") val transactionCharges: String,
    @b_2("transaction_id") val transactionId: String,
    @b_2("transaction_status") val transactionStatus: String,
    @b_2("transaction_time") val transactionTime: String,
    @b_2("utility_name") val utilityName: String
)
