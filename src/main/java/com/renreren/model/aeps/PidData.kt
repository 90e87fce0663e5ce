/*
 * Gson fills these nullable parts from capitalised JSON keys such as Data and Hmac; resp holds a
 * Resp.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class PidData(
    @SerializedName("Data") val data: ContentData?,
    @SerializedName("DeviceInfo") val deviceInfo: DeviceInfo?,
    @SerializedName("Hmac") val hmac: String?,
    @SerializedName("Resp") val resp: Resp?,
    @SerializedName("Skey") val skey: Skey?
)
