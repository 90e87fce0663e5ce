/*
 * Request body for checking an Aadhaar OTP; otp alone is mutable and starts null, so it can be
 * filled in after the other fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AadhaarVerifyOtpPayload(
    @SerializedName("aadhar_no")
    val aadhaarNo: String,
    @SerializedName("renreren_txn_id")
    val renrerenTxnId: String,
    @SerializedName("mobile_no")
    val mobileNo: String,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("request_id")
    val requestId: String
)
