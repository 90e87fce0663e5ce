package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status and message are read-only; link and text can be reassigned after parsing.
 */
data class AgreementResponsePayload(
    @b_2("status") val status: String?,
    @b_2("message") val message: String?,
    @b_2("link") var link: String?,
    @b_2("text") var text: String?
)
