package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Strings, unlike the nullable desc field in PlanItem.
 */
data class PlanTypeDetails(
    @b_2("plan_type")
    val planType: String,
    @b_2("desc")
    val description: String
)
