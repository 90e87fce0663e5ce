package com.renreren.model

import serialization.JsonField

/**
 * Carries a state id under the JSON key id, not state_id.
 */
data class CityPayload(
    @JsonField("id") val stateId: String
)
