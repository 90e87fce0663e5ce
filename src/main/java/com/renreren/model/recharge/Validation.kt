package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both bounds and the pattern are nullable, so any of them may be absent.
 */
data class Validation(
    @field:b_2("max")
    val max: Int?,
    @field:b_2("min")
    val min: Int?,
    @field:b_2("regex")
    val regex: String?
)
