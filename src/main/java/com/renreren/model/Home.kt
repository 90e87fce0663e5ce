package com.renreren.model

import com.renreren.model.home.TextBanner
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only marque may be null; channelData, message and both Int codes are non-nullable.
 */
data class Home(
    @b_2("channelData") val channelData: List<ChannelData>,
    @b_2("displayTypeMarquee")val marque: List<TextBanner>?,
    @b_2("message") val message: String,
    @b_2("respcode") val responseCode: Int,
    @b_2("status") val status: Int
)
