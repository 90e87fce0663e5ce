/*
 * Wraps a BusinessData payload with the server's message and status strings, parsed by Gson.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessInfo(
    @SerializedName("data") val data: BusinessData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
