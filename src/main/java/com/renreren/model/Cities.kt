/*
 * Gson reads a city's id and name from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class Cities(
    @JsonField("id")
    val id: Int,
    @JsonField("name")
    val name: String
)
