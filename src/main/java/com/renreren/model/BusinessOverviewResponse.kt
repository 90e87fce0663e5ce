/*
 * Gson envelope for a list of BusinessOverview entries plus status, respcode and message; the list
 * is read from the JSON key businessOverviewArray.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessOverviewResponse(
    @SerializedName("businessOverviewArray")
    val businessOverview: List<BusinessOverview>,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: String
)
