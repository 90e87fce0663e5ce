/*
 * Gson-mapped envelope for a business update: nested data, a message, and a status parsed as an
 * integer.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessUpdate (

    @SerializedName("data")
    val data: BusinessUpdateData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
