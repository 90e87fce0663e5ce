/*
 * Holds device details read by Gson; all seven fields, including the nested AdditionalInfo, are
 * nullable, so absent JSON keys become null.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("additional_info") val additionalInfo: AdditionalInfo?,
    @SerializedName("dc") val dc: String?,
    @SerializedName("dpId") val dpId: String?,
    @SerializedName("mc") val mc: String?,
    @SerializedName("mi") val mi: String?,
    @SerializedName("rdsId") val rdsId: String?,
    @SerializedName("rdsVer") val rdsVer: String?
)
