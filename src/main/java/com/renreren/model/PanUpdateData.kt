/*
 * Holds the nested update payload: a Checks object, a message and a PAN string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PanUpdateData(
    @SerializedName("checks") val checks: Checks,
    @SerializedName("message") val message: String,
    @SerializedName("pan") val pan: String
)
