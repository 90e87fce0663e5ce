package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Credit amounts are kept as strings, so parse them before doing any arithmetic.
 */
data class GetAccountWiseBalance(
    @b_2("credit_given")
    val creditGiven: String,
    @b_2("credit_received")
    val creditReceived: String,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
