/*
 * Holds a provider-list response read from JSON: a message, the Provider entries, and integer
 * respcode and status values.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class ElectricityProviders(
    @SerializedName("message") val message: String,
    @SerializedName("providers") val providers: List<Provider>,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int
)
