/*
 * Gson maps a device manual response by its SerializedName keys, and its deviceManualUrl list is
 * declared non-null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetDeviceTypeManual(
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("deviceManualUrl")
    val deviceManualUrl: List<DeviceManualUrl>
)
