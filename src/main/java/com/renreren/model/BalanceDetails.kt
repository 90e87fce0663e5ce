/*
 * Holds a balance reply decoded from JSON, whose goldFloatBalance may be absent and is therefore
 * nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BalanceDetails(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("goldFloatBalance")
    val goldFloatBalance: Float?
)
