/*
 * Wraps a single user id that Gson writes under the ma_user_id key.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class CertificatePayload(
    @JsonKey("ma_user_id")
    val maUserId: String
)
