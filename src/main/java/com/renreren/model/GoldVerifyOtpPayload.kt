/*
 * Immutable payload pairing mid and userId with a nullable otp and orderId.
 */
package com.renreren.model

data class GoldVerifyOtpPayload(
    val mid: Int,
    val userId: Int,
    val otp: String?,
    val orderId: String?
)
