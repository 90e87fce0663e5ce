/*
 * Gson-read reply to an Aadhar check; unlike the OTP replies, status here is an integer.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LeadValidateAadhar(
    @JsonKey("data")
    val `data`: ValidateAadharData,
    @JsonKey("message")
    val message: String,
    @JsonKey("status")
    val status: Int
)
