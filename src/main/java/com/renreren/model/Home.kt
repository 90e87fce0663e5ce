/*
 * Gson model of the home response: a channel data list, a marquee banner list that is nullable
 * because its key may be missing, and message, response code and status.
 */
package com.renreren.model

import com.renreren.model.home.TextBanner
import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("channelData") val channelData: List<ChannelData>,
    @SerializedName("displayTypeMarquee")val marque: List<TextBanner>?,
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("status") val status: Int
)
