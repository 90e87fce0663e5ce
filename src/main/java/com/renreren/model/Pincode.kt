package com.renreren.model

import json.JsonKey

/**
 * Unlike PersonalInfoResponse, status here is a non-null Int, not a String.
 */
data class Pincode(
    @JsonKey("msg") val msg: String,
    @JsonKey("status") val status: Int
)
