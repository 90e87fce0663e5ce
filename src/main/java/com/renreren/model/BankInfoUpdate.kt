/*
 * Wraps a bank update reply: the nested data, a message, and status as text.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BankInfoUpdate(
    @SerializedName("data")
    val `data`: BankInfoUpdateData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
