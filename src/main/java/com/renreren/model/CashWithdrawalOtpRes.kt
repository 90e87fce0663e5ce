package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int while respcode is a String; every field is required.
 */
data class CashWithdrawalOtpRes(

    @b_2("message")
    val message: String,

    @b_2("respcode")
    val respcode: String,

    @b_2("otpOrderid")
    val otpOrderid: String,

    @b_2("status")
    val status: Int
)
