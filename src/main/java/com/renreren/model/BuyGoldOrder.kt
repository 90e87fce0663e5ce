/*
 * Models a buy-gold reply; buyOrderResponse is nullable, so callers must handle replies without
 * order details.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BuyGoldOrder(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("buyOrderResponse")
    val buyOrderResponse: BuyOrderDetails?
)
