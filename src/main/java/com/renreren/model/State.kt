package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null Strings with no defaults, including the id.
 */
data class State(
    @b_2("state_id") val stateId:String,
    @b_2("state_name") val stateName:String,
    @b_2("state_value") val stateValue:String
)
