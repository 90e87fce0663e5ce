/*
 * Gson reads the same four fields as IntraResendOtp, plus the string key otpOrderid. Its
 * annotation maps that key onto otpOrderId, which has a capital I.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as JsonKey

data class IntraSendOtp(
    @JsonKey("action_code")
    val actionCode: Int,
    @JsonKey("message")
    val message: String,
    @JsonKey("otpOrderid")
    val otpOrderId: String,
    @JsonKey("respcode")
    val respCode: Int,
    @JsonKey("status")
    val status: Int
)
