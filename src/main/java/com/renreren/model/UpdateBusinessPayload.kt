/*
 * Wraps a mobile number and the business params as the mobile_no and params JSON fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class UpdateBusinessPayload(
    @SerializedName("mobile_no") val mobileNo : String,
    @SerializedName("params") val params : UpdateBusinessParams
)
