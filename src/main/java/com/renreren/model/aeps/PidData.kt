package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every section may be null; check each before reading nested fields.
 */
data class PidData(
    @b_2("Data") val data: ContentData?,
    @b_2("DeviceInfo") val deviceInfo: DeviceInfo?,
    @b_2("Hmac") val hmac: String?,
    @b_2("Resp") val resp: Resp?,
    @b_2("Skey") val skey: Skey?
)
