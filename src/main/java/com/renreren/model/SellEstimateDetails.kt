package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, including amounts and rates, is kept as a String. weightInGms alone is mutable,
 * nullable and has no SerializedName key.
 */
data class SellEstimateDetails(
    @SerializedName("ratePerGram") val ratePerGram: String,
    @SerializedName("amountPayable") val amountPayable: String,
    @SerializedName("extCustomerId") val extCustomerId: String,
    @SerializedName("bullionId") val bullionId: String,
    @SerializedName("bullionName") val bullionName: String,
    @SerializedName("rateTypeValue") val rateTypeValue: String,
    @SerializedName("rateId") val rateId: String,
    @SerializedName("bullionShortName") val bullionShortName: String,
    @SerializedName("purityDisplayValue") val purityDisplayValue: String,
    @SerializedName("purityValue") val purityValue: String,
    @SerializedName("validUntil") val validUntil: String = "",
    @SerializedName("extAgentId") val extAgentId: String,
    var weightInGms: String? = ""
)
