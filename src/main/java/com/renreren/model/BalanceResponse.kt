package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is a String here, so parse it before doing arithmetic; status is an Int.
 */
data class BalanceResponse(
    @b_2("amount")
    val amount: String,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
)
