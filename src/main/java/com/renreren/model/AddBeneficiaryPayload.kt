/*
 * Carries the details for adding a beneficiary as one data record; eight fields have no default
 * and must be passed, while the rest default to zero, empty text or true.
 */
package com.renreren.model

/**
 * Fields declared var, such as mid, userId, otp and otpRequired, can be reassigned after
 * construction, unlike the val ones.
 */
data class AddBeneficiaryPayload(
    var mid: Int = 0,
    var userId: Int = 0,
    val beneficiaryName: String,
    val maBankMasterId: Int,
    val accountNumber: String,
    val mobileNumber: String,
    val ifscCode: String,
    val uic: String,
    val relationship: String = "",
    val bankVerify: Boolean = false,
    val maBankVerificationId: Int = 0,
    val aggregatorOrderId: String,
    val sessionRQ: String,

    val beneMobileNumber: String? = "",
    var maBeneficiariesId: String? = "",
    var orderid: String? = "",
    var otp: String? = "",
    var otpRequired: Boolean = true,
    var maBeneVerificationId: Int? = 0,
    var maBankOnBoardingId: String = ""
)
