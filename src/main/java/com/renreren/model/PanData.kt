/*
 * Pairs a message string with a PAN string read from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PanData(
    @SerializedName("message") val message: String,
    @SerializedName("pan") val pan: String
)
