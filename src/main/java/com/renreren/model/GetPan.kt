/*
 * Gson decodes a PAN reply by annotated keys; unlike the other replies here, status is typed
 * String, not Int.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetPan(
    @field:JsonKey("data")
    val data: PanData,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("status")
    val status: String
)
