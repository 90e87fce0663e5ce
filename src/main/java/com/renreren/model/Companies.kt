package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * As a data class, equality compares both id and type.
 */
data class Companies(
    @b_2("id") val id: Int,
    @b_2("type") val type: String
)
