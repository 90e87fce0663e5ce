/*
 * Gson maps an agreement submission reply onto a nullable status and message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class SubmitAgreementResponsePayload(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
