/*
 * A Gson-mapped response with status, response code, message, a nextFlag boolean and an optional
 * list of passbook entries.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PassbookData(

    @field:SerializedName("status") val status: Int,
    @field:SerializedName("respcode") val responseCode: Int,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("nextFlag") val nextFlag: Boolean,
    @field:SerializedName("passbookList") val passbookDetails: List<PassbookDetails>?
)
