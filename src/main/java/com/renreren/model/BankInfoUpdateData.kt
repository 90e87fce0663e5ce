/*
 * Holds nested bank update data: details under bankdtls, account and name verification results,
 * and a message, all declared non-null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BankInfoUpdateData(
    @SerializedName("account_verify")
    val accountVerify: AccountVerify,
    @SerializedName("bankdtls")
    val bankdtls: LeadBankDetails,
    @SerializedName("message")
    val message: String,
    @SerializedName("name_verify")
    val nameVerify: NameVerify
)
