/*
 * Gson reads action_code, message, respcode and status from JSON. The annotations map the
 * snake_case and lowercase keys onto camelCase properties.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as JsonKey

data class IntraResendOtp(
    @JsonKey("action_code")
    val actionCode: Int,
    @JsonKey("message")
    val message: String,
    @JsonKey("respcode")
    val respCode: Int,
    @JsonKey("status")
    val status: Int
)
