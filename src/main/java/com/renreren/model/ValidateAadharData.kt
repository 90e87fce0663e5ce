/*
 * Gson-mapped result of an Aadhar validation, carrying the holder's identity and address details
 * plus flags for the next step. Most strings default to empty, while the transaction, request and
 * several location fields are nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * otpRequired, email, city, cityId and stateId have no defaults, so any direct construction must
 * supply them.
 */
data class ValidateAadharData(
    @JsonKey("aadhar_no") val aadharNo: String = "",
    @JsonKey("address") val address: String = "",
    @JsonKey("renreren_txn_id") val renrerenTxnId: String? = null,
    @JsonKey("district") val district: String? = "",            // may be null
    @JsonKey("dob") val dob: String = "",
    @JsonKey("gender") val gender: String = "",
    @JsonKey("name") val name: String = "",
    @JsonKey("pincode") val pincode: String? = "",              // may be null
    @JsonKey("pan") val pan: String? = "",                     // may be null
    @JsonKey("request_id") val requestId: String? = null,
    @JsonKey("state") val state: String = "",                   // may be empty
    @JsonKey("otp_required") val otpRequired: Boolean,
    @JsonKey("email") val email: String?,
    @JsonKey("city") val city: String?,
    @JsonKey("city_id") val cityId: String,
    @JsonKey("state_id") val stateId: String,
    @JsonKey("user_exist") val userExist: Boolean? = false      // may be null
)
