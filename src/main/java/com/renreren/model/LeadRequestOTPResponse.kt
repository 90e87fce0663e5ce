/*
 * Gson-read reply to an OTP request, with message and status strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LeadRequestOTPResponse(
    @JsonKey("message")
    var message: String,
    @JsonKey("status")
    var status: String
)
