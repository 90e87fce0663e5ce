package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * No property has a default, so construction needs all four values.
 */
data class ElectricityProviders(
    @b_2("message") val message: String,
    @b_2("providers") val providers: List<Provider>,
    @b_2("respcode") val respcode: Int,
    @b_2("status") val status: Int
)
