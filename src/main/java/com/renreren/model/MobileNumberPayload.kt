package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The number is kept as a String, so leading zeros and symbols survive.
 */
data class MobileNumberPayload(
    @b_2("mobile_no")
    val mobileNumber: String
)
