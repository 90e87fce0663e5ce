package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only offset is mutable; displayType, mid and limit stay fixed once built, and mid may be null.
 */
data class NotificationPayload(
    @b_2("displaytype") val displayType: String,
    @b_2("ma_user_id") val mid: Int?,
    @b_2("offset") var offset: Int,
    @b_2("limit") val limit: Int
)
