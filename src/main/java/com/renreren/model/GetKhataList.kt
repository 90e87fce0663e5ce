/*
 * Gson decodes a khata list reply into these fields by the JSON key named on each annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * khatadata is nullable, so callers must handle a null list when the reply omits that key.
 */
data class GetKhataList(
    @field:JsonKey("khatadata")
    val khatadata: List<Khatadata>?,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("nextFlag")
    val nextFlag: Boolean,
    @field:JsonKey("respcode")
    val respcode: Int,
    @field:JsonKey("status")
    val status: Int
)
