/*
 * Immutable value holder that groups user, mobile, bank onboarding and session identifiers, with
 * every field required.
 */
package com.renreren.model

data class RegisterOtherBankPayload(
    val mid: Int,
    val mobileNumber: String,
    val userId: Int,
    val uic: String,
    val maBankOnBoardingId: Int,
    val sessionRQ: String
)
