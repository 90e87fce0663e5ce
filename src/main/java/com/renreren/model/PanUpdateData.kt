package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * checks, message and pan are all non-null values.
 */
data class PanUpdateData(
    @b_2("checks") val checks: Checks,
    @b_2("message") val message: String,
    @b_2("pan") val pan: String
)
