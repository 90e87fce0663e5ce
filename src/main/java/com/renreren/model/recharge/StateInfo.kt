package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality compares both id and name, so one id with two names gives unequal objects.
 */
data class StateInfo(
    @field:b_2("state_id")
    val stateId: Int,
    @field:b_2("state_name")
    val stateName: String
)
