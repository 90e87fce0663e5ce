/*
 * Gson decodes a notice reply by annotated keys; count arrives as a String, so callers must parse
 * it before doing any arithmetic.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetNotice(
    @field:JsonKey("count")
    val count: String,
    @field:JsonKey("list")
    val list: List<Notifications>,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("respcode")
    val respcode: Int,
    @field:JsonKey("status")
    val status: Int
)
