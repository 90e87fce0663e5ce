package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * bankDetails may be null, while message is always present as a non-null String.
 */
data class BankData(
        @b_2("bankdtls")
        val bankDetails: LeadBankDetails?,
        @b_2("message")
        val message: String
)
