/*
 * Generic server result whose payload type is chosen by the caller.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

class CommonResult<out T>(
    val status: Int,
    val message: String?,
    @SerializedName(value = "respcode") val responseCode: String?,
    @SerializedName(value = "orderid") val orderId: String?,
    @SerializedName(value = "data", alternate = ["state_data", "airpayotp"]) val data: T,
)
