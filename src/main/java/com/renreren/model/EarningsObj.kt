package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All values, including percentages and the growth flag, are strings; parse before doing
 * arithmetic.
 */
data class EarningsObj(

    @b_2("earnings")
    val earnings: String,
    @b_2("growthRateFlagForEarnings")
    val growthRateFlagForEarnings: String,
    @b_2("maxElement")
    val maxElement: String,
    @b_2("percentageEarnings")
    val percentageEarnings: String,
    @b_2("previousEarnings")
    val previousEarnings: String

)
