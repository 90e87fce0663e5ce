/*
 * Groups the identifiers, mobile number and OTP for one OTP verification request.
 */
package com.renreren.model

/**
 * otp alone is mutable, so it can be filled after the payload is built.
 */
data class VerifyOtherBankOtpPayload(
    val mid: Int,
    val userId: Int,
    val mobileNumber: String,
    var otp: String? = "",
    val orderId: String,
    val sessionRQ: String,
    val maBankOnBoardingId: Int,
)
