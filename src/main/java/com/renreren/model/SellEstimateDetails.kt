package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every value, including amounts and rates, is kept as a String. weightInGms alone is mutable,
 * nullable and has no b_2 key.
 */
data class SellEstimateDetails(
    @b_2("ratePerGram") val ratePerGram: String,
    @b_2("amountPayable") val amountPayable: String,
    @b_2("extCustomerId") val extCustomerId: String,
    @b_2("bullionId") val bullionId: String,
    @b_2("bullionName") val bullionName: String,
    @b_2("rateTypeValue") val rateTypeValue: String,
    @b_2("rateId") val rateId: String,
    @b_2("bullionShortName") val bullionShortName: String,
    @b_2("purityDisplayValue") val purityDisplayValue: String,
    @b_2("purityValue") val purityValue: String,
    @b_2("validUntil") val validUntil: String = "",
    @b_2("extAgentId") val extAgentId: String,
    var weightInGms: String? = ""
)
