package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as EstimateGoldCostSell; here the non-null details field holds EstimationBuyDetails.
 */
data class EstimateGoldCost(

    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("estimationBuyDetails")
    val estimationBuyDetails: EstimationBuyDetails
)
