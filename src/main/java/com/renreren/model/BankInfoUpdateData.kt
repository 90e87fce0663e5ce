package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-null; this message is separate from BankInfoUpdate's own message.
 */
data class BankInfoUpdateData(
    @b_2("account_verify")
    val accountVerify: AccountVerify,
    @b_2("bankdtls")
    val bankdtls: LeadBankDetails,
    @b_2("message")
    val message: String,
    @b_2("name_verify")
    val nameVerify: NameVerify
)
