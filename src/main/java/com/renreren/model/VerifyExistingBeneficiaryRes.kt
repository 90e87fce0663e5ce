/*
 * Holds the reply to verifying an existing beneficiary, with the bank-side name, verification
 * status and verification ID.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * bankBeneName is the only nullable property, so only its type admits a null or missing bank name.
 */
data class VerifyExistingBeneficiaryRes(
    @field:SerializedKey("bank_bene_name") val bankBeneName: String?,
    @field:SerializedKey("bene_verify_status") val beneVerifyStatus: String,
    @field:SerializedKey("ma_bene_verification_id") val maBeneVerificationId: Int,
    @field:SerializedKey("message") val message: String,
    @field:SerializedKey("respcode") val respcode: Int,
    @field:SerializedKey("status") val status: Int,
    @field:SerializedKey("verification_message") val verificationMessage: String
)
