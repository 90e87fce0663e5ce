package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Coordinates travel as strings; every field is nullable and reassignable.
 */
data class AgreementPayload(
    @b_2("mobile_no") var mobileNumber: String?,
    @b_2("agreement_flag") var agreementFlag: String?,
    @b_2("latitude") var latitude: String?,
    @b_2("longitude") var longitude: String?
)
