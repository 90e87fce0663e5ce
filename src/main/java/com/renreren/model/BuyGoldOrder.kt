package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * buyOrderResponse is nullable, so callers must handle its absence.
 */
data class BuyGoldOrder(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("buyOrderResponse")
    val buyOrderResponse: BuyOrderDetails?
)
