/*
 * Mirrors the buy estimate wrapper for selling, but holds a sell estimate details object instead.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key respcode fills responseCode here as well.
 */
data class EstimateGoldCostSell(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("estimationSellDetails")
    val estimationSellDetails: SellEstimateDetails
)
