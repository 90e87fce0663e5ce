/*
 * Holds a plans response parsed by Gson, nesting titled RechargePlanItems groups, each with its
 * own PlanItem list.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class RechargePlans(
    @SerializedName("status") val status : Int,
    @SerializedName("respcode") val responseCode : Int,
    @SerializedName("message") val message : String,
    @SerializedName("rechargePlans") val rechargePlans : List<RechargePlanItems>
)
