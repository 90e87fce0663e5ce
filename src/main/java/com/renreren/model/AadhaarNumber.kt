package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * aadharNo may be null while mesage may not, so callers must handle a missing number.
 */
data class AadhaarNumber(
    @b_2("aadhar_no")
    val aadharNo: String?,
    @b_2("mesage")
    val mesage: String
)
