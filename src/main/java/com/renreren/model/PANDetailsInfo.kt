/*
 * Maps the JSON keys pan, tmppan and url to three non-null strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PANDetailsInfo(
    @SerializedName("pan") val pan: String,
    @SerializedName("tmppan") val tmppan: String,
    @SerializedName("url") val url: String
)
