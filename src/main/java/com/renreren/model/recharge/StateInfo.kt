/*
 * Holds one state's numeric id and name, read by Gson from state_id and state_name.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class StateInfo(
    @field:SerializedName("state_id")
    val stateId: Int,
    @field:SerializedName("state_name")
    val stateName: String
)
