/*
 * Gson parses a response that holds a list of RelationShip entries, a message and two integer
 * codes.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class RelationShips(
    @JsonKey("data") val data: List<RelationShip>,
    @JsonKey("message") val message: String,
    @JsonKey("respcode") val respcode: Int,
    @JsonKey("status") val status: Int,
)
