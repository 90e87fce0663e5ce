package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null strings. Neither is validated for format here.
 */
data class PanUpdatePayload(
    @field:b_2("mobile_no") val mobileNo: String,
    @field:b_2("pan") val pan: String
)
