/*
 * Groups the ids, session and order strings with an optional OTP, names and JSON text into one
 * value.
 */
package com.renreren.model

/**
 * mobileNumber and the names default to empty strings; otp, beneficiaryList and customerFieldJson
 * default to null.
 */
data class DmtLoginVerifyOtpPayload(
    var mid: Int,
    var userId: Int,
    var mobileNumber: String? = "",
    val beneficiaryList: String?= null,
    var otp: String?=null,
    var firstName: String? = "",
    var lastName: String? = "",
    val sessionRQ: String,
    val orderId: String,
    val customerFieldJson: String?= null
)
