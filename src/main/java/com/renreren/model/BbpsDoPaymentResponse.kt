/*
 * Holds the reply to a bill payment request as Gson reads it from JSON, with each property tied to
 * its snake_case key through JsonKey, an alias of SerializedName.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Amounts and charges stay strings, while respcode, status and maTransactionMasterId are ints;
 * transactionType is Any, so Gson fills it with whatever JSON type arrives, such as a string,
 * number or object.
 */
data class BbpsDoPaymentResponse(
    @JsonKey("aggregator_order_id")
    val aggregatorOrderId: String,
    @JsonKey("amount")
    val amount: String,
    @JsonKey("bill_response")
    val billResponse: String,
    @JsonKey("customer_mobile")
    val customerMobile: String,
    @JsonKey("ma_transaction_master_id")
    val maTransactionMasterId: Int,
    @JsonKey("merchant_mobile")
    val merchantMobile: String,
    @JsonKey("merchant_name")
    val merchantName: String,
    @JsonKey("message")
    val message: String,
    @JsonKey("provider_name")
    val providerName: String,
    @JsonKey("respcode")
    val respcode: Int,
    @JsonKey("status")
    val status: Int,
    @JsonKey("transaction_amount")
    val transactionAmount: String,
    @JsonKey("transaction_charges")
    val transactionCharges: String,
    @JsonKey("transaction_status")
    val transactionStatus: String,
    @JsonKey("transaction_time")
    val transactionTime: String,
    @JsonKey("transaction_type")
    val transactionType: Any,
    @JsonKey("utility_name")
    val utilityName: String
)
