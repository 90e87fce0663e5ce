/*
 * Gson request body that pairs a mobile number with an Aadhar number.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class ValidateAadhar(
    @JsonKey("mobile_no") val mobileNo: String,
    @JsonKey("aadhar_no") val aadharNo: String
)
