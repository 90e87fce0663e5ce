package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * beneficiaryList is non-null, while message, respcode and status may be null.
 */
data class BeneList(
    @b_2("beneficiary_list")
    val beneficiaryList: List<Beneficiary>,
    @b_2("message")
    val message: String?,
    @b_2("nextFlag")
    val nextFlag: Boolean,
    @b_2("respcode")
    val respcode: Int?,
    @b_2("status")
    val status: Int?
)
