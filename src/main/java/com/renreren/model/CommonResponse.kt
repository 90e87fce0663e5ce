/*
 * Holds a server reply that Gson maps from JSON keys such as respcode, orderid and action_code.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName(value = "message") val message: String,
    @SerializedName(value = "respcode") val respcode: Int,
    @SerializedName(value = "status") val status: Int,
    @SerializedName(value = "orderid") val orderId: String,
    @SerializedName(value = "action_code") val actionCode: Int?
)
