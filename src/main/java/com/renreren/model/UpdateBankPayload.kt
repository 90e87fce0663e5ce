package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both values are required and read-only; bank details nest a BankPayload.
 */
data class UpdateBankPayload(
    @b_2("bankdtls") val bankdtls: BankPayload,
    @b_2("mobile_no") val mobileNo: String,
)
