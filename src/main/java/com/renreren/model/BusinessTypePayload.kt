/*
 * Holds one business type, serialized under the snake_case key business_type.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessTypePayload(
    @SerializedName("business_type")
    val businessType: String
)
