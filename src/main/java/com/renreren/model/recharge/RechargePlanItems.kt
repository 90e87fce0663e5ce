/*
 * Groups PlanItem entries under one title; the plans key maps to planList.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class RechargePlanItems(
    @SerializedName("title") val title : String,
    @SerializedName("plans") val planList : List<PlanItem>
)
