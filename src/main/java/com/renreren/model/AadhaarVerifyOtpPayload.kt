package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only otp is mutable and defaults to null, so it can be filled in later.
 */
data class AadhaarVerifyOtpPayload(
    @b_2("aadhar_no")
    val aadhaarNo: String,
    @b_2("renreren_txn_id")
    val renrerenTxnId: String,
    @b_2("mobile_no")
    val mobileNo: String,
    @b_2("otp")
    var otp: String? = null,
    @b_2("request_id")
    val requestId: String
)
