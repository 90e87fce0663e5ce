/*
 * Name check result with a msg text and a numeric status, an Int unlike the String status
 * elsewhere.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class NameVerify(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
)
