package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mirrors EstimateGoldCost; only the details annotation key and type differ.
 */
data class EstimateGoldCostSell(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("estimationSellDetails")
    val estimationSellDetails: SellEstimateDetails
)
