/*
 * Maps, through Gson, a plan-type response with status, response code, message and a list of plan
 * types.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

/**
 * planTypeList is nullable, so callers must handle a null list.
 */
data class PlanType (
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val planTypeList: List<PlanTypeDetails>?
)
