/*
 * Gson maps this balance response's snake_case JSON keys onto properties, and both credit amounts
 * stay strings that callers must parse.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetAccountWiseBalance(
    @SerializedName("credit_given")
    val creditGiven: String,
    @SerializedName("credit_received")
    val creditReceived: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
