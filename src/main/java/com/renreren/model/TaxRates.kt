/*
 * Holds two tax entries parsed by Gson, one with s-prefixed fields and one with c-prefixed fields,
 * each with a name, code and percent.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Percents stay strings, so callers must parse them before any arithmetic.
 */
data class TaxRates(
    @SerializedName("sTaxName")
    val sTaxName: String,
    @SerializedName("sTaxPercent")
    val sTaxPercent: String,
    @SerializedName("sTaxCode")
    val sTaxCode: String,
    @SerializedName("cTaxName")
    val cTaxName: String,
    @SerializedName("cTaxCode")
    val cTaxCode: String,
    @SerializedName("cTaxPercent")
    val cTaxPercent: String
)
