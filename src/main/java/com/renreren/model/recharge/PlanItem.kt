package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

/**
 * title has no SerializedName key and defaults to "", so it can be set after construction, and it still
 * counts toward equals and hashCode.
 */
data class PlanItem(
    @SerializedName("rs")
    val amount: String,
    @SerializedName("plan_name")
    val planName: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("last_update")
    val lastUpdatedOn: String,
    @SerializedName("id")
    val planId: String,
    var title:String="",
)
