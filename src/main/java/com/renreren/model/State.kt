/*
 * Gson fills one state from snake_case keys and can leave a declared non-null property null when
 * its key is missing.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("state_id") val stateId:String,
    @SerializedName("state_name") val stateName:String,
    @SerializedName("state_value") val stateValue:String
)
