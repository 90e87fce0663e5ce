/*
 * Paging parameters for notification requests, which Gson maps to the annotated JSON keys; mid may
 * be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class NotificationPayload(
    @SerializedName("displaytype") val displayType: String,
    @SerializedName("ma_user_id") val mid: Int?,
    @SerializedName("offset") var offset: Int,
    @SerializedName("limit") val limit: Int
)
