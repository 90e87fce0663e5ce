/*
 * Holds one order as Gson reads it from JSON, binding each property to its snake_case key through
 * @SerializedName.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every value except quantity is kept as a string, so amounts, charges and dates must be parsed by
 * the caller. All properties are nullable except transactionStatus, and the awb_no key fills
 * awbNumber.
 */
data class OrderHistory(
    @SerializedName("address") val address: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("current_status") val currentStatus: String?,
    @SerializedName("delivery_charges") val deliveryCharges: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("orderid") val orderid: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("pincode") val pincode: String?,
    @SerializedName("product") val product: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("shipping_status") val shippingStatus: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("virtual") val virtual: String?,
    @SerializedName("total_amount") val totalAmount: String?,
    @SerializedName("transaction_date") val transactionDate: String?,
    @SerializedName("transaction_status") val transactionStatus: String,
    @SerializedName("awb_no") val awbNumber: String?
)
