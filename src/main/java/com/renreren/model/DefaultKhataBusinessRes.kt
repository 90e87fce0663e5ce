/*
 * Maps a response holding action and response codes, a status, a message and a list of Khatadata
 * entries under the "khatadata" key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DefaultKhataBusinessRes(
    @SerializedName("action_code")
    val actionCode: Int,
    @SerializedName("khatadata")
    val khatadata: List<Khatadata>,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
