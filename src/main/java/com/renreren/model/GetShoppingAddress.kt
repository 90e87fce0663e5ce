/*
 * Gson decodes a shipping address reply into these fields by annotated JSON keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * addresses is nullable, so a reply without that key leaves it null rather than an empty list.
 */
data class GetShoppingAddress(
    @field:JsonKey("addresses")
    val addresses: List<Addresses>?,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("respcode")
    val respcode: Int,
    @field:JsonKey("status")
    val status: Int
)
