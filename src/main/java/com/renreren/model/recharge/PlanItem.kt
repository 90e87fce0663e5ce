package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * title has no b_2 key and defaults to "", so it can be set after construction, and it still
 * counts toward equals and hashCode.
 */
data class PlanItem(
    @b_2("rs")
    val amount: String,
    @b_2("plan_name")
    val planName: String?,
    @b_2("desc")
    val description: String?,
    @b_2("validity")
    val validity: String?,
    @b_2("last_update")
    val lastUpdatedOn: String,
    @b_2("id")
    val planId: String,
    var title:String="",
)
