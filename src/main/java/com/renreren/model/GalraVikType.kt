/*
 * Gson fills this generic wrapper from JSON data, message and status keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GalraVikType<T>(
    @SerializedName("data")
    val data: Data<T>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
