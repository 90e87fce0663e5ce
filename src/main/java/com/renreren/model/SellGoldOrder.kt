/*
 * Holds a Gson-mapped reply whose nullable sellOrderResponse reuses the BuyOrderDetails type.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key respcode is read into responseCode.
 */
data class SellGoldOrder(
    @SerializedName("status") val status: Int,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("sellOrderResponse") val sellOrderResponse: BuyOrderDetails?
)
