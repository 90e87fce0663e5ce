/*
 * Maps a reply holding a text message under "msg" and an integer status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class Pincode(
    @JsonKey("msg") val msg: String,
    @JsonKey("status") val status: Int
)
