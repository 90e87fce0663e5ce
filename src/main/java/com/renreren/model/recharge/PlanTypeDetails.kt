/*
 * Maps, through Gson, one plan-type entry: its plan_type key and its description.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class PlanTypeDetails(
    @SerializedName("plan_type")
    val planType: String,
    @SerializedName("desc")
    val description: String
)
