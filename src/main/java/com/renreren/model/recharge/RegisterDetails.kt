/*
 * Gson fills this record from the JSON keys flag, FIELDNAMES and VALIDATION; both strings may be
 * null.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class RegisterDetails(
    @field:SerializedName("flag")
    val flag: Int,
    @field:SerializedName("FIELDNAMES")
    val fieldName: String?,
    @field:SerializedName("VALIDATION")
    val validation: String?
)
