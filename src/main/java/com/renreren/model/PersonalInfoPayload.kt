/*
 * Pairs a mobile number with nullable personal details as one Gson-mapped body, where only those
 * two fields carry JSON keys.
 */
package com.renreren.model

import kotlin.jvm.Transient
import com.google.gson.annotations.SerializedName as JsonKey

data class PersonalInfoPayload(
    // Local flag only; not serialized
    @Transient val getInfo: Boolean = false,
    @JsonKey("mobile_no") val mobileNumber: String?,
    @JsonKey("personaldtls") val personalDetails: PersonalDetails?
)
