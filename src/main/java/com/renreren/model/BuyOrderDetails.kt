/*
 * Holds the order's transaction ID; nullable, with a Kotlin-side default.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BuyOrderDetails(
    @SerializedName("transaction_id")
    val transactionId: String? = ""
)
