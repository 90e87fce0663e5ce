package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must null-check even customFields.
 */
data class PreKycRegistration(@b_2("customFields") val customFields: List<CustomFieldKyc>?,
                              @b_2("message") val message: String?,
                              @b_2("respcode") val respcode: Int?,
                              @b_2("status") val status: Int?)
