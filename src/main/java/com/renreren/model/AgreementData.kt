/*
 * Gson-mapped agreement data: a nullable link and a required message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AgreementData(
    @SerializedName("link") val link: String?,
    @SerializedName("message") val message: String
)
