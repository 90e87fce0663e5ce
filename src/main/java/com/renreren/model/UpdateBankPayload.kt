/*
 * Request body pairing a mobile number with nested BankPayload bank details.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class UpdateBankPayload(
    @SerializedName("bankdtls") val bankdtls: BankPayload,
    @SerializedName("mobile_no") val mobileNo: String,
)
