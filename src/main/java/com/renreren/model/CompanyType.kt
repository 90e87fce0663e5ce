/*
 * Wraps a generic Data<T> payload with message and status strings from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CompanyType<T>(
    @SerializedName("data")
    val `data`: Data<T>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
