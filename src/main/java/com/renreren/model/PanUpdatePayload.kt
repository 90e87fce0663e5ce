/*
 * Holds a mobile number and PAN that Gson serializes under snake_case keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PanUpdatePayload(
    @field:SerializedName("mobile_no") val mobileNo: String,
    @field:SerializedName("pan") val pan: String
)
