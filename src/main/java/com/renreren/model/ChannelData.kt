package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * channels is never null, but it may still be empty.
 */
data class ChannelData(
    @b_2("channels") val channels: List<Channel>,
    @b_2("title") val title: String
)
