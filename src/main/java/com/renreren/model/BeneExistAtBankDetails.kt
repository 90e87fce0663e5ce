/*
 * Holds one beneficiary's bank details as Gson reads them from JSON keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only maBankMasterId and benMobileNumber are declared non-null, and beneficiaryId reads the key
 * beneficiaryid.
 */
data class BeneExistAtBankDetails(
    @JsonKey("account_number")
    val accountNumber: String?,
    @JsonKey("beneficiary_name")
    val beneficiaryName: String?,
    @JsonKey("beneficiaryid")
    val beneficiaryId: String?,
    @JsonKey("ifsc_code")
    val ifscCode: String?,
    @JsonKey("bank")
    val bank: String?,
    @JsonKey("ma_bank_master_id")
    val maBankMasterId: String,
    @JsonKey("ben_mobile_number")
    val benMobileNumber: String
)
