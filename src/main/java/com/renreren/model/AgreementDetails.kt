package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps AgreementData with a top-level status and message, all declared non-nullable.
 */
data class AgreementDetails(
    @b_2("data") val data: AgreementData,
    @b_2("message") val message: String,
    @b_2("status") val status: String
)
