/*
 * Pairs nullable content text with its type, both read by Gson.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class ContentData(
    @SerializedName("content") val content: String?,
    @SerializedName("type") val type: String?
)
