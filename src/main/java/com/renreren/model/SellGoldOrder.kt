package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * sellOrderResponse reuses BuyOrderDetails and may be null.
 */
data class SellGoldOrder(
    @b_2("status") val status: Int,
    @b_2("respcode") val responseCode: Int,
    @b_2("message") val message: String,
    @b_2("sellOrderResponse") val sellOrderResponse: BuyOrderDetails?
)
