/*
 * Holds a new PIN together with the OTP, order id and security answer sent with it.
 */
package com.renreren.model.pin

data class Verify(
    val userId: Int,
    val mid: Int,
    val newPin: String,
    val otp: String,
    val orderId: String,
    val securityAnswer: String
)
