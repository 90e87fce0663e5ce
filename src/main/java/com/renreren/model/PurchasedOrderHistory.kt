/*
 * One purchase-history row decoded from JSON; snake_case keys such as total_amount bind to
 * camelCase properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, amounts and dates included, is a nullable String that defaults to empty.
 */
data class PurchasedOrderHistory(
        @SerializedName("orderid")
        val orderId: String? = "",
        @SerializedName("category")
        var category: String? = "",
        @SerializedName("product")
        val product: String? = "",
        @SerializedName("quantity")
        var quantity: String? = "",
        @SerializedName("total_amount")
        val totalAmount: String? = "",
        @SerializedName("transaction_date")
        var transactionDate: String? = "",
        @SerializedName("transaction_status")
        val transactionStatus: String? = ""
)
