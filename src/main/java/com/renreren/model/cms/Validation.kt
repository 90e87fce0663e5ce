/*
 * Carries validation rule fields from JSON; each bound is an optional String, while regex is
 * declared non-null.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as JsonKey

data class Validation(

    @JsonKey("max")
    val max: String?,

    @JsonKey("maxValue")
    val maxValue: String?,

    @JsonKey("min")
    val min: String?,

    @JsonKey("minValue")
    val minValue: String?,

    @JsonKey("regex")
    val regex: String
)
