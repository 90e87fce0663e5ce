/*
 * Generic JSON envelope that pairs a caller-chosen Data<T> payload with message and status
 * strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class DocDetails<T>(
    @JsonKey("data")
    val data: Data<T>,
    @JsonKey("message")
    val message: String,
    @JsonKey("status")
    val status: String
)
