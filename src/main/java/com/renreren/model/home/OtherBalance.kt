/*
 * Gson maps the JSON keys label and value onto two string fields.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class OtherBalance(
    @JsonKey("label") val label: String,
    @JsonKey("value") val value: String
)
