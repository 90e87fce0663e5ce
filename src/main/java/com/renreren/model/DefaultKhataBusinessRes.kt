package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * khatadata is a non-null List, so an empty list is the only way to express no entries.
 */
data class DefaultKhataBusinessRes(
    @b_2("action_code")
    val actionCode: Int,
    @b_2("khatadata")
    val khatadata: List<Khatadata>,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
