package com.renreren.model

import qn.b_2

/**
 * channels is never null, but it may still be empty.
 */
data class ChannelData(
    @b_2("channels") val channels: List<Channel>,
    @b_2("title") val title: String
)
