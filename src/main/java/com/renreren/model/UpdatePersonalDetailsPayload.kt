/*
 * Pairs a mobile number with personal details under personaldtls, and the details default to null
 * when not given.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class UpdatePersonalDetailsPayload(
    @SerializedName("mobile_no") val mobileNumber: String,
    @SerializedName("personaldtls") val personalDetails: PersonalDetailsUpdate?= null
)
