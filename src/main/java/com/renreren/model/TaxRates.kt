package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tax percentages are Strings and must be parsed before any arithmetic.
 */
data class TaxRates(
    @b_2("sTaxName")
    val sTaxName: String,
    @b_2("sTaxPercent")
    val sTaxPercent: String,
    @b_2("sTaxCode")
    val sTaxCode: String,
    @b_2("cTaxName")
    val cTaxName: String,
    @b_2("cTaxCode")
    val cTaxCode: String,
    @b_2("cTaxPercent")
    val cTaxPercent: String
)
