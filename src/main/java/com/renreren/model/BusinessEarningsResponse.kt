/*
 * Wraps an earnings reply: a list of EarningsData, one EarningsObj and the server's status
 * strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * All five properties are declared non-nullable.
 */
data class BusinessEarningsResponse(

    @SerializedName("earningsDataList")
    val earningsDataList: List<EarningsData>,

    @SerializedName("earningsObj")
    val earningsObj: EarningsObj,

    @SerializedName("message")
    val message: String,

    @SerializedName("respcode")
    val respcode: String,

    @SerializedName("status")
    val status: String
)
