package com.renreren.mahaepay_aeps.ui.model.lead.individual

/**
 * The Aadhaar holder's details as the Aadhaar OTP verification returned them.
 */
data class VerifiedAadhaarDetails(
    val name: String,
    val dob: String,
    val aadharNo: String,
    val gender: String,
    val address: String,
    val district: String,
    val state: String,
    val pincode: String,
) {
    val aadhaarNumber: String get() = aadharNo
}
