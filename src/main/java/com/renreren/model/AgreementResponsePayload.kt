/*
 * Gson-mapped agreement reply; status and message are read-only while link and text stay mutable,
 * all nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AgreementResponsePayload(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("link") var link: String?,
    @SerializedName("text") var text: String?
)
