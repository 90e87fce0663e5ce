package com.renreren.model

import json.JsonKey

/**
 * Serialized with the snake_case JSON keys mobile_no and aadhar_no.
 */
data class ValidateAadhar(
    @JsonKey("mobile_no") val mobileNo: String,
    @JsonKey("aadhar_no") val aadharNo: String
)
