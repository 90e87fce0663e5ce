package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int, unlike the String status of the other envelopes.
 */
data class NameVerify(
    @b_2("msg")
    val msg: String,
    @b_2("status")
    val status: Int
)
