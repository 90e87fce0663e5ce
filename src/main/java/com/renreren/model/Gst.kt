/*
 * Gson fills msg and status from the same-named JSON keys through the aliased SerializedName
 * annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Gst(
    @JsonFieldName("msg") val msg: String,
    @JsonFieldName("status") val status: Int
)
