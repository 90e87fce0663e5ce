package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ActivePOSList, these fields are non-null and required.
 */
data class AddAddress(
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
