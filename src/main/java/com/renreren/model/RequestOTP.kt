/*
 * Gson maps this response, and SerializedName binds the JSON keys "respcode" and "orderid" to
 * clearer Kotlin property names.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RequestOTP(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("orderid")
    val orderID: String
)
