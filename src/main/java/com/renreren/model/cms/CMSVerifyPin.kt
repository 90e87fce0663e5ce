/*
 * Gson fills this response by JSON key with an order id, message, respcode and status.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

/**
 * The respcode key is stored in responseCode here, unlike the two classes above.
 */
data class CMSVerifyPin(
    @SerializedName("aggregator_order_id")
    val aggregatorOrderId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("status")
    val status: Int
)
