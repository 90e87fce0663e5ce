/*
 * Holds the JSON list of insurance providers; message, respcode and status are nullable and may be
 * absent.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class InsuranceProviders(
    @SerializedName("message") val message: String?,
    @SerializedName("providers") val providers: List<Provider>,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?
)
