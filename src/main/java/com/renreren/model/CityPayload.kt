/*
 * Serializes stateId under the JSON key id, unlike CitiesPayload, which uses state_id.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class CityPayload(
    @JsonField("id") val stateId: String
)
