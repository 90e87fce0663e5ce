package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, and the OTP is a String, not a number.
 */
data class OtpPayload(
    @b_2("mobile_no") val mobileNo: String,
    @b_2("otp") val otp: String
)
