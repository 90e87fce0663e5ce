package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Field name and validation text may be null; flag never is.
 */
data class RegisterDetails(
    @field:b_2("flag")
    val flag: Int,
    @field:b_2("FIELDNAMES")
    val fieldName: String?,
    @field:b_2("VALIDATION")
    val validation: String?
)
