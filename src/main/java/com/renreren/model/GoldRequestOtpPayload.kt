/*
 * Immutable OTP request payload; mid, userId and mobileNo are all non-null.
 */
package com.renreren.model

data class GoldRequestOtpPayload(
    val mid: Int,
    val userId: Int,
    val mobileNo: String
)
