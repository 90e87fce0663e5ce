/*
 * Maps one channel entry from JSON through Gson, whose SerializedName keys can differ from
 * property names, so app_icon fills icon.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("key") val key: String,
    @SerializedName("order") val order: Int,
    @SerializedName("app_icon") val icon: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("display_type") val displayType: String?
)
