/*
 * Gson fills this response by JSON key with the order id, amount, names and transaction status,
 * charge and time, plus message, respcode and status.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

/**
 * The amount and transactionTime values stay unparsed strings, while transactionCharge is read as
 * an Int.
 */
data class CMSVerifyOtp(
    @SerializedName("aggregator_order_id")
    val aggregatorOrderId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("api_params")
    val apiParams: String,
    @SerializedName("contact_name")
    val contactName: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transaction_charge")
    val transactionCharge: Int,
    @SerializedName("transaction_status")
    val transactionStatus: String,
    @SerializedName("transaction_time")
    val transactionTime: String
)
