/*
 * Holds one buy estimate that Gson reads from or writes to JSON. Every amount, rate, tax value and
 * identifier is kept as a String, so this class does no numeric parsing or rounding.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson maps each property through its JsonKey annotation. Because of this, the six tax properties
 * use keys ending in Val, so sTaxName is read from sTaxNameVal. Renaming a property leaves its
 * JSON key unchanged, but editing an annotation changes the wire format. As a data class, equality
 * and copy cover every constructor field.
 */
data class EstimationBuyDetails(
    @JsonKey("weightInGrams")
    val weightInGrams: String,
    @JsonKey("ratePerGram")
    val ratePerGram: String,
    @JsonKey("amountToBuy")
    val amountToBuy: String?,
    @JsonKey("totalGstTaxRate")
    val totalGstTaxRate: String?,
    @JsonKey("amountPayable")
    val amountPayable: String?,
    @JsonKey("buyTypeValue")
    val buyTypeValue: String?,
    @JsonKey("extCustomerId")
    val extCustomerId: String?,
    @JsonKey("bullionId")
    val bullionId: String?,
    @JsonKey("bullionName")
    val bullionName: String?,
    @JsonKey("rateTypeValue")
    val rateTypeValue: String?,
    @JsonKey("rateId")
    val rateId: String?,
    @JsonKey("sTaxNameVal")
    val sTaxName: String,
    @JsonKey("sTaxPercentVal")
    val sTaxPercent: String,
    @JsonKey("sTaxCodeVal")
    val sTaxCode: String,
    @JsonKey("cTaxNameVal")
    val cTaxName: String,
    @JsonKey("cTaxCodeVal")
    val cTaxCode: String,
    @JsonKey("cTaxPercentVal")
    val cTaxPercent: String,
    @JsonKey("extAgentId")
    val extAgentId: String,
    @JsonKey("actualAmount")
    val actualAmount: String,
    @JsonKey("bullionShortName")
    val bullionShortName: String,
    @JsonKey("purityDisplayValue")
    val purityDisplayValue: String,
    @JsonKey("purityValue")
    val purityValue: String,
    @JsonKey("validUntil")
    val validUntil: String
)
