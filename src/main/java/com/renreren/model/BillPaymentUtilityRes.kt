/*
 * Gson model for a utility list response, carrying message, respcode and status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the provider list, utilityData and its elements are declared non-null.
 */
data class BillPaymentUtilityRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("utility_data")
    val utilityData: List<UtilityData>
)
