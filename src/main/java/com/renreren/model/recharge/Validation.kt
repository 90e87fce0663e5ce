/*
 * Gson reads the max, min and regex keys into these fields, and each may be null.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class Validation(
    @field:SerializedName("max")
    val max: Int?,
    @field:SerializedName("min")
    val min: Int?,
    @field:SerializedName("regex")
    val regex: String?
)
