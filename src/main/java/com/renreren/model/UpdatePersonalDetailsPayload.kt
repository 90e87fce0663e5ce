package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * personalDetails defaults to null, so a payload can be built from the mobile number alone.
 */
data class UpdatePersonalDetailsPayload(
    @b_2("mobile_no") val mobileNumber: String,
    @b_2("personaldtls") val personalDetails: PersonalDetailsUpdate?= null
)
