/*
 * Wraps a BeneExistAtBankDetails object, declared non-null, together with message, respcode and
 * status, which are nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CheckBeneExistAtBank(
    @SerializedName("beneExistAtBankDetails") val beneExistAtBankDetails: BeneExistAtBankDetails,
    @SerializedName("message") val message: String?,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?
)
