/*
 * Holds a Gson-mapped response: a list of Beneficiary records plus nextFlag and nullable message,
 * respcode and status values.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BeneList(
    @SerializedName("beneficiary_list")
    val beneficiaryList: List<Beneficiary>,
    @SerializedName("message")
    val message: String?,
    @SerializedName("nextFlag")
    val nextFlag: Boolean,
    @SerializedName("respcode")
    val respcode: Int?,
    @SerializedName("status")
    val status: Int?
)
