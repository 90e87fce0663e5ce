package com.renreren.model

import json.JsonKey

/**
 * All fields are nullable, so a reply may lack status, message or personaldtls.
 */
data class PersonalInfoResponse(
    @JsonKey("status") val status: String?,
    @JsonKey("message") val message: String?,
    @JsonKey("personaldtls") val personalDetails: PersonalDetails?
)
