package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable. Compare status as text, since it is a String.
 */
data class SubmitAgreementResponsePayload(
    @b_2("status") val status: String?,
    @b_2("message") val message: String?
)
