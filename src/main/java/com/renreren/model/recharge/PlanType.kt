package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * planTypeList is nullable, so callers must handle null as well as an empty list; status and
 * responseCode are never null.
 */
data class PlanType (
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("data")
    val planTypeList: List<PlanTypeDetails>?
)
