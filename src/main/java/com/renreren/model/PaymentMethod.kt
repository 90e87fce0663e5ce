/*
 * Describes one payment method with its autopay and paylater flags and its minimum limit, all kept
 * as strings by Gson.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @field:SerializedName("autopay_allowed") val autopayAllowed: String,
    @field:SerializedName("min_limit") val minLimit: String,
    @field:SerializedName("paylater_allowed") val paylaterAllowed: String,
    @field:SerializedName("payment_method") val paymentMethod: String
)
