package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null, so readers must handle absent values; only addedon can be reassigned.
 */
data class Notifications(
    @b_2("addedon") var addedon: String?,
    @b_2("messageText") val messageText: String?
)
