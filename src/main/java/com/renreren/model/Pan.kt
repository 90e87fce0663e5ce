package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int here, unlike the String status in PanUpdate.
 */
data class Pan(
    @b_2("msg") val msg: String,
    @b_2("status") val status: Int
)
