/*
 * Reply with a message, response code and status, each declared non-nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AddAddress(
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
