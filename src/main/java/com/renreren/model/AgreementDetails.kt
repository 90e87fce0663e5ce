/*
 * Gson envelope nesting AgreementData under the key data, with message and status strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AgreementDetails(
    @SerializedName("data") val data: AgreementData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
