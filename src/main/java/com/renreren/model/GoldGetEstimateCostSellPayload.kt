/*
 * Holds a sell estimate's inputs: weight, bullion and rate text with two required Int ids, and no
 * amount, buy type or tax fields.
 */
package com.renreren.model

/**
 * Four fields are var here, extAgentId included, so reassigning any of them changes equals and
 * hashCode results.
 */
data class GoldGetEstimateCostSellPayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String?,
    val weightInGrams: String?,
    val bullionId: String?,
    val bullionName: String?,
    val ratePerGram: String?,
    val rateType: String?,
    val rateId: String?,
    var bullionShortName: String?,
    var purityDisplayValue: String?,
    var purityValue: String?,
    var extAgentId: String?
)
