package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields, including url, are non-null strings.
 */
data class PANDetailsInfo(
    @b_2("pan") val pan: String,
    @b_2("tmppan") val tmppan: String,
    @b_2("url") val url: String
)
