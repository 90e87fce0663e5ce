/*
 * Maps one beneficiary from JSON, including an optional nested list of DelBank entries and an
 * optional ifscCode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The empty-string ifscCode default applies when built from Kotlin code; Gson's reflective
 * creation skips constructor defaults, leaving null for a missing key.
 */
data class Beneficiary(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("ben_mobile_number")
    val benMobileNumber: String,
    @SerializedName("bene_verify_status")
    val beneVerifyStatus: String,
    @SerializedName("beneficiary_name")
    val beneficiaryName: String,
    @SerializedName("delBankList")
    val delBankList: List<DelBank>?,
    @SerializedName("ma_beneficiaries_id")
    val maBeneficiariesId: Int,
    @SerializedName("ifsc_code")
    val ifscCode: String? =""
)
