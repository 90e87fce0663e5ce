/*
 * Maps the hyphenated JSON key name-match to a list of untyped items.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class Checks(
    @JsonField("name-match")
    val nameMatch: List<Any>
)
