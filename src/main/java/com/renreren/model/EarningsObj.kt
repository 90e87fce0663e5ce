/*
 * Carries earnings figures that Gson maps from JSON, each property read from the key of the same
 * name as a string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null, yet Gson can still leave a missing key as null.
 */
data class EarningsObj(

    @SerializedName("earnings")
    val earnings: String,
    @SerializedName("growthRateFlagForEarnings")
    val growthRateFlagForEarnings: String,
    @SerializedName("maxElement")
    val maxElement: String,
    @SerializedName("percentageEarnings")
    val percentageEarnings: String,
    @SerializedName("previousEarnings")
    val previousEarnings: String

)
