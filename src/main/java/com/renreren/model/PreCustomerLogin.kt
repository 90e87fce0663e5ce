package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike PreKycRegistration, every field here is non-null.
 */
data class PreCustomerLogin(
    @b_2("customFields"
    ) val customFields: List<CustomField>,
    @b_2("message") val message: String,
    @b_2("respcode") val respcode: Int,
    @b_2("status") val status: Int
)
