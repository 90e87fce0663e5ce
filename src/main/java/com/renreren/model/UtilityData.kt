/*
 * One utility provider entry that Gson parses from key/value fields plus icon strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * JSON key maps to providerKey and value maps to providerName, and only appIcon may be null.
 */
data class UtilityData(

    @SerializedName("app_icon")
    val appIcon: String?,

    @SerializedName("key")
    val providerKey: String,

    @SerializedName("value")
    val providerName: String,

    @SerializedName("web_icon")
    val webIcon: String

)
