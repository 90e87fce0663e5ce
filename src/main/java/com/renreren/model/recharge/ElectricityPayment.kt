/*
 * Holds the result of an electricity bill payment as Gson reads it from JSON, with each property
 * bound to a snake_case key through its SerializedName annotation.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

/**
 * Money values such as amount, transaction_amount and transaction_charges stay strings as sent,
 * while respcode and status are integers. mobile_number is the only property declared nullable, so
 * it may come back null.
 */
data class ElectricityPayment(
    @SerializedName("aggregator_order_id") val aggregatorOrderId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("bill_response") val billResponse: String,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("merchant_mobile") val merchantMobile: String,
    @SerializedName("merchant_name") val merchantName: String,
    @SerializedName("message") val message: String,
    @SerializedName("mobile_number") val mobileNumber: String?,
    @SerializedName("provider_name") val providerName: String,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("transaction_amount") val transactionAmount: String,
    @SerializedName("transaction_charges") val transactionCharges: String,
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("transaction_status") val transactionStatus: String,
    @SerializedName("transaction_time") val transactionTime: String,
    @SerializedName("utility_name") val utilityName: String
)
