/*
 * Gson fills status, message and type from JSON, and leaves a field null when its key is absent.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class TermsAndConditionResponsePayload(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("type")
    var type: String?
)
