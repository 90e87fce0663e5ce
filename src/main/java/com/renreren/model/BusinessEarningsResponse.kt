package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-nullable, including the list and earningsObj.
 */
data class BusinessEarningsResponse(

    @b_2("earningsDataList")
    val earningsDataList: List<EarningsData>,

    @b_2("earningsObj")
    val earningsObj: EarningsObj,

    @b_2("message")
    val message: String,

    @b_2("respcode")
    val respcode: String,

    @b_2("status")
    val status: String
)
