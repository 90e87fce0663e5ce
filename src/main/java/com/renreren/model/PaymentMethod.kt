package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Limits and allowed flags are kept as strings and must be parsed before numeric or boolean use.
 */
data class PaymentMethod(
    @field:b_2("autopay_allowed") val autopayAllowed: String,
    @field:b_2("min_limit") val minLimit: String,
    @field:b_2("paylater_allowed") val paylaterAllowed: String,
    @field:b_2("payment_method") val paymentMethod: String
)
