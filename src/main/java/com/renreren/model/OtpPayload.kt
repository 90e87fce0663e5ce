/*
 * Carries a mobile number and an OTP under the keys mobile_no and otp.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class OtpPayload(
    @SerializedName("mobile_no") val mobileNo: String,
    @SerializedName("otp") val otp: String
)
