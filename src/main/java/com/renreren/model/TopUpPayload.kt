package com.renreren.model

/**
 * No field carries a SerializedName, unlike the other models; amount is a String.
 */
data class TopUpPayload(
    val userId: Int,
    val mid: Int,
    val orderNumber: String,
    val renrerenId: String,
    val amount: String,
    val status: String
)
