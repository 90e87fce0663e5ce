/*
 * Wraps optional lead bank details under key bankdtls, with a required message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BankData(
        @SerializedName("bankdtls")
        val bankDetails: LeadBankDetails?,
        @SerializedName("message")
        val message: String
)
