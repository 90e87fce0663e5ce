/*
 * Maps a reply's nullable status and message, plus personal details read from "personaldtls".
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class PersonalInfoResponse(
    @JsonKey("status") val status: String?,
    @JsonKey("message") val message: String?,
    @JsonKey("personaldtls") val personalDetails: PersonalDetails?
)
