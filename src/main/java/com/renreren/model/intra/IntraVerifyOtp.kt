/*
 * Models an OTP check reply with only the status, codes and message shared by these response
 * classes.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName

data class IntraVerifyOtp(
        @SerializedName("action_code")
        val actionCode: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("respcode")
        val respcode: Int,
        @SerializedName("status")
        val status: Int
)
