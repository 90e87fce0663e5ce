package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is a String here, whereas the other models hold status as an Int.
 */
data class BankInfoUpdate(
    @b_2("data")
    val `data`: BankInfoUpdateData,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
