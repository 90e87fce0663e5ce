/*
 * Sends a state id under the JSON key state_id, typed as a String.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class CitiesPayload(
    @JsonField("state_id")
    val stateId: String
)
