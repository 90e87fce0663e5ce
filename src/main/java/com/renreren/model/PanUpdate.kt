package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is a String here, unlike Pan's Int, and data is non-null.
 */
data class PanUpdate(
    @b_2("data") val data: PanUpdateData,
    @b_2("message") val message: String,
    @b_2("status") val status: String
)
