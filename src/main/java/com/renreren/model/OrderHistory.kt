package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except transactionStatus is nullable, so readers must handle absent values. Amounts
 * and charges are held as strings, and quantity alone is a nullable Int.
 */
data class OrderHistory(
    @b_2("address") val address: String?,
    @b_2("amount") val amount: String?,
    @b_2("category") val category: String?,
    @b_2("city") val city: String?,
    @b_2("current_status") val currentStatus: String?,
    @b_2("delivery_charges") val deliveryCharges: String?,
    @b_2("email") val email: String?,
    @b_2("logo_url") val logoUrl: String?,
    @b_2("name") val name: String?,
    @b_2("orderid") val orderid: String?,
    @b_2("phone") val phone: String?,
    @b_2("pincode") val pincode: String?,
    @b_2("product") val product: String?,
    @b_2("quantity") val quantity: Int?,
    @b_2("shipping_status") val shippingStatus: String?,
    @b_2("state") val state: String?,
    @b_2("virtual") val virtual: String?,
    @b_2("total_amount") val totalAmount: String?,
    @b_2("transaction_date") val transactionDate: String?,
    @b_2("transaction_status") val transactionStatus: String,
    @b_2("awb_no") val awbNumber: String?
)
