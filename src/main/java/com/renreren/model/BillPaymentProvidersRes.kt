/*
 * Gson model for a bill-payment provider list response, with its message, respcode and status
 * fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The list, its elements and providersCount are all nullable, so absent or null JSON values for
 * them deserialize without error.
 */
data class BillPaymentProvidersRes(

    @SerializedName("message")
    val message: String,
    @SerializedName("providers_data_json")
    val providersDataJson: List<ProvidersDataJson?>?,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("nextFlag")
    val nextFlag: Boolean,
    @SerializedName("providers_count")
    val providersCount: Int?,
)
