package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must check each one before use.
 */
data class AddInsuranceUserRes(
    @b_2("companyid") val companyid: Int?,
    @b_2("message") val message: String?,
    @b_2("orderid") val orderid: String?,
    @b_2("pmode") val pmode: Int?,
    @b_2("referenceid") val referenceid: Int?,
    @b_2("respcode") val respcode: Int?,
    @b_2("status") val status: Int?,
    @b_2("url") val url: String? = ""
)
