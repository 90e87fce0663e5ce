package com.renreren.model

/**
 * Only action is non-null; maTransfersId defaults to 0 and renrerenOtp to false.
 */
data class DmtRefundCommonPayload(
    val uic: String?,
    val mid: Int?,
    val userId: Int?,
    val mobileNumber: String?,
    val sessionRQ: String?,
    val maTransfersId: Int? = 0,
    val orderId: String? = "",
    var otp: String? = "",
    var action: String,
    val renrerenOtp: Boolean? = false
)
