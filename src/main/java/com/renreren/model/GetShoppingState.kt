/*
 * Gson decodes a state list reply by annotated keys; states is nullable, so a reply without it
 * leaves null, not an empty list.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetShoppingState(
    @field:JsonKey("states")
    val states: List<QuaritecState>?,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("respcode")
    val respcode: Int,
    @field:JsonKey("status")
    val status: Int
)
