package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so readers must handle any of them being absent.
 */
data class ESignPayload(
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?,
    @b_2("url")
    val url: String?,
    @b_2("xml")
    val xml: String?,
)
