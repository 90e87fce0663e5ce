/*
 * Holds the reply to an OTP request that Gson decodes from snake_case keys, such as txn_number
 * into transactionNumber.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class TaltazoRequestOTP(
    @JsonKey("message")
    val message: String,

    @JsonKey("request_number")
    val requestNumber: String,

    @JsonKey("respcode")
    val responseCode: Int,

    @JsonKey("status")
    val status: Int,

    @JsonKey("txn_number")
    val transactionNumber: String
)
