/*
 * Gson-mapped result of validating a shopping order, with a helper that formats the total to pay.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

import java.util.Locale

data class ValidateShoppingOrder(
    @JsonKey("amount") val amount: String,
    @JsonKey("delivery_charges") val deliveryCharges: String,
    @JsonKey("message") val message: String,
    @JsonKey("orderid") val orderId: String,
    @JsonKey("respcode") val respcode: Int,
    @JsonKey("status") val status: Int
) {
    /**
     * Adds the delivery charges to the amount and formats the sum to two decimals with US
     * grouping, so "1500" and "20" give "1,520.00". If the charges don't parse, only the amount is
     * formatted; if the amount doesn't parse, the result is "".
     */
    fun netPayable(): String {
        return amount.toDoubleOrNull()?.let{
            deliveryCharges.toDoubleOrNull()?.let{
                return String.format(Locale.US, "%,.2f", amount.toDouble() + deliveryCharges.toDouble())
            } ?: String.format(Locale.US, "%,.2f", amount.toDouble())
        } ?: ""
    }
}
