/*
 * Describes a response decoded from JSON, each property bound to its key by @SerializedName.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only nextFlag is mutable, and it defaults to false.
 */
data class PurchaseShoppingOrder(
        @SerializedName("message")
        val message: String,
        @SerializedName("orderHistory")
        val orderHistory: List<OrderHistory>?,
        @SerializedName("respcode")
        val respcode: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("nextFlag")
        var nextFlag: Boolean? = false
)
