/*
 * Holds a parsed reply about adding an insurance user. Gson fills each field from the JSON key
 * named in its annotation, and any of the fields may be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AddInsuranceUserRes(
    @SerializedName("companyid") val companyid: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("orderid") val orderid: String?,
    @SerializedName("pmode") val pmode: Int?,
    @SerializedName("referenceid") val referenceid: Int?,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("url") val url: String? = ""
)
