package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only delBankList and ifscCode are nullable; ifscCode alone has a default, an empty string.
 */
data class Beneficiary(
    @b_2("account_number")
    val accountNumber: String,
    @b_2("bank_name")
    val bankName: String,
    @b_2("ben_mobile_number")
    val benMobileNumber: String,
    @b_2("bene_verify_status")
    val beneVerifyStatus: String,
    @b_2("beneficiary_name")
    val beneficiaryName: String,
    @b_2("delBankList")
    val delBankList: List<DelBank>?,
    @b_2("ma_beneficiaries_id")
    val maBeneficiariesId: Int,
    @b_2("ifsc_code")
    val ifscCode: String? =""
)
