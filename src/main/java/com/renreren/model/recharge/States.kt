/*
 * Wraps a states response: Gson maps message, respcode, status and the states array, whose
 * elements each become a StateInfo.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class States(
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("respcode")
    val responseCode: Int,
    @field:SerializedName("states")
    val statesItem: List<StateInfo>,
    @field:SerializedName("status")
    val status: Int
)
