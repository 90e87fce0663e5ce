/*
 * Maps a cash withdrawal OTP response from JSON; status is an Int while respcode is text.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CashWithdrawalOtpRes(

    @SerializedName("message")
    val message: String,

    @SerializedName("respcode")
    val respcode: String,

    @SerializedName("otpOrderid")
    val otpOrderid: String,

    @SerializedName("status")
    val status: Int
)
