/*
 * Gson maps a reverse-credit OTP reply onto this class, with every property nullable because Gson
 * leaves a missing key as null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property is harmless, but changing a SerializedName key stops that value from being
 * parsed.
 */
data class SendReverseCreditOtp(
    @SerializedName("creditamount")
    val creditAmount: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("orderid")
    val orderId: String?,
    @SerializedName("respcode")
    val respCode: Int?,
    @SerializedName("retailerid")
    val retailerId: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("transaction_orderdate")
    val transactionOrderDate: String?,
    @SerializedName("transaction_orderid")
    val transactionOrderId: String?
)
