/*
 * Groups the identifier, personal, contact, consent and address fields of a customer onboarding
 * request.
 */
package com.renreren.model

/**
 * All properties are non-null and have no defaults or SerializedName annotations, so callers must
 * supply every value and any Gson keys equal the property names.
 */
data class CustomerOnBoardPayload(
    val mid: Int,
    val userId: Int,
    val requestId: String,
    val entityId: String,
    val customerId: String,
    val action: String,
    val customerType: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String,
    val dob: String,
    val gstNo: String,
    val uId: String,
    val status: String,
    val mobileNo: String,
    val phoneNo: String,
    val emailId: String,
    val usrConsent: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val district: String,
    val state: String,
    val country: String,
    val city: String,
    val pincode: String,
    val uploadType: String,
)
