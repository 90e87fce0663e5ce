/*
 * Wraps a titled list of Channel entries read from the "channels" JSON key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ChannelData(
    @SerializedName("channels") val channels: List<Channel>,
    @SerializedName("title") val title: String
)
