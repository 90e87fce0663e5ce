/*
 * Wraps a charge response that holds a single nested CustomerChargeItem.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The message and the respcode, action_code and status integers come from the same JSON object as
 * the item.
 */
data class CustomerCharges(
    @SerializedName("customerCharges")
    val customerCharges: CustomerChargeItem,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("action_code")
    val actionCode: Int,
    @SerializedName("status")
    val status: Int
)
