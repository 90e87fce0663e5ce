/*
 * Holds a message string and an integer status read from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Pan(
    @SerializedName("msg") val msg: String,
    @SerializedName("status") val status: Int
)
