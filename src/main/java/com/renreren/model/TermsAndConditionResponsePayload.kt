package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must null-check status, message and type.
 */
data class TermsAndConditionResponsePayload(
    @b_2("status")
    val status: String?,
    @b_2("message")
    val message: String?,
    @b_2("type")
    var type: String?
)
