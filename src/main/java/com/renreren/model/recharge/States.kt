package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response code and status are separate integers; the states list itself is non-null.
 */
data class States(
    @field:b_2("message")
    val message: String,
    @field:b_2("respcode")
    val responseCode: Int,
    @field:b_2("states")
    val statesItem: List<StateInfo>,
    @field:b_2("status")
    val status: Int
)
