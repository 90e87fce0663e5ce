/*
 * Gson maps the JSON keys key and label onto two string fields.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class RelationShip(
    @JsonKey("key") val key: String,
    @JsonKey("label") val label: String,
)
