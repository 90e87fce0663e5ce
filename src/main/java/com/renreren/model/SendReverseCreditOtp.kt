package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and may be absent. The amount is a String, while respCode and status are
 * Ints.
 */
data class SendReverseCreditOtp(
    @b_2("creditamount")
    val creditAmount: String?,
    @b_2("message")
    val message: String?,
    @b_2("orderid")
    val orderId: String?,
    @b_2("respcode")
    val respCode: Int?,
    @b_2("retailerid")
    val retailerId: Int?,
    @b_2("status")
    val status: Int?,
    @b_2("transaction_orderdate")
    val transactionOrderDate: String?,
    @b_2("transaction_orderid")
    val transactionOrderId: String?
)
