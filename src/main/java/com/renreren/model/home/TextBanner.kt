package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Represents a single text banner item
 */
data class TextBanner(
    @JsonKey("addedon") val addedOn: String,
    @JsonKey("clickableFlag") val clickable: Boolean,
    @JsonKey("messageText") val text: String,
    @JsonKey("url") val url: String?
)
