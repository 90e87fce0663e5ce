package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only codes and a message; no OTP value is carried here.
 */
data class IntraVerifyOtp(
        @b_2("action_code")
        val actionCode: Int,
        @b_2("message")
        val message: String,
        @b_2("respcode")
        val respcode: Int,
        @b_2("status")
        val status: Int
)
