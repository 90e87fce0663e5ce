/*
 * Pairs a numeric company id with its type label, read from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Companies(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String
)
