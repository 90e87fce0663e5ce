/*
 * Bank account details that Gson writes under snake_case keys such as acc_number.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings, so each must be supplied.
 */
data class BankPayload(
    @SerializedName("bank_name")
    val bankName: String,
        @SerializedName("acc_number")
        val accNumber: String,
        @SerializedName("acc_type")
        val accType: String,
        @SerializedName("acholder_name")
        val acholderName: String,
        @SerializedName("bank_branch")
        val bankBranch: String,
        @SerializedName("bank_ifsccode")
        val bankIfsccode: String
)
