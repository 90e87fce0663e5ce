package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is a String while transactionCharge is an Int, so arithmetic across the two needs a
 * conversion first.
 */
data class CMSVerifyOtp(
    @b_2("aggregator_order_id")
    val aggregatorOrderId: String,
    @b_2("amount")
    val amount: String,
    @b_2("api_params")
    val apiParams: String,
    @b_2("contact_name")
    val contactName: String,
    @b_2("merchant_name")
    val merchantName: String,
    @b_2("message")
    val message: String,
    @b_2("mobile")
    val mobile: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
    @b_2("transaction_charge")
    val transactionCharge: Int,
    @b_2("transaction_status")
    val transactionStatus: String,
    @b_2("transaction_time")
    val transactionTime: String
)
