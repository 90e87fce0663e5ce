package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * providerKey carries name key and providerName carries value; only appIcon may be null.
 */
data class UtilityData(

    @b_2("app_icon")
    val appIcon: String?,

    @b_2("key")
    val providerKey: String,

    @b_2("value")
    val providerName: String,

    @b_2("web_icon")
    val webIcon: String

)
