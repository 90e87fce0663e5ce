/*
 * Wraps a buy estimate response: a status, a response code and a message beside the estimation
 * details.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key respcode fills the responseCode property.
 */
data class EstimateGoldCost(

    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("estimationBuyDetails")
    val estimationBuyDetails: EstimationBuyDetails
)
