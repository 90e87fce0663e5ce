package com.renreren.model

import qn.b_2

/**
 * Both values are required and read-only; bank details nest a BankPayload.
 */
data class UpdateBankPayload(
    @b_2("bankdtls") val bankdtls: BankPayload,
    @b_2("mobile_no") val mobileNo: String,
)
