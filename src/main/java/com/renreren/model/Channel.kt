package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * displayType may be null; every other field is always non-null.
 */
data class Channel(
    @b_2("display_name") val displayName: String,
    @b_2("key") val key: String,
    @b_2("order") val order: Int,
    @b_2("app_icon") val icon: String,
    @b_2("status") val status: Boolean,
    @b_2("display_type") val displayType: String?
)
