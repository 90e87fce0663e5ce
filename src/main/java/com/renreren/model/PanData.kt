package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null; pan is held as a plain String.
 */
data class PanData(
    @b_2("message") val message: String,
    @b_2("pan") val pan: String
)
