package com.renreren.model

import serialization.JsonField

/**
 * The hyphenated key needs JsonField; the list items stay untyped as Any.
 */
data class Checks(
    @JsonField("name-match")
    val nameMatch: List<Any>
)
