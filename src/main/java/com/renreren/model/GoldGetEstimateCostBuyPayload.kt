/*
 * Holds a buy estimate's inputs as one value: two required Int ids, then amount, weight, rate and
 * two tax groups, all kept as nullable strings that nothing here parses.
 */
package com.renreren.model

/**
 * bullionShortName and the two purity fields are var, and the generated equals and hashCode read
 * them, so changing one changes this object's hash.
 */
data class GoldGetEstimateCostBuyPayload(
    val mid: Int,
    val userId: Int,
    val extCustomerId: String?,
    val amountToBuy: String?,
    val weightInGrams: String?,
    val buyType: String?,
    val bullionId: String?,
    val bullionName: String?,
    val ratePerGram: String?,
    val rateType: String?,
    val rateId: String?,
    val sTaxName: String?,
    val sTaxPercent: String?,
    val sTaxCode: String?,
    val cTaxName: String?,
    val cTaxPercent: String?,
    var bullionShortName: String?,
    var purityDisplayValue: String?,
    var purityValue: String?,
    val cTaxCode: String?,
    val extAgentId: String?
)
