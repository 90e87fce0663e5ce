/*
 * Maps a JSON reply whose amount stays a String, alongside message and status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
