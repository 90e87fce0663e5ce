/*
 * Carries one bullion rate quote with the customer's identity, payout bank and UPI details,
 * balance and tax rates, each property filled by Gson from the JSON key named in its annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as "" and 0.0 apply only when Kotlin code calls the constructor; taxRates has no
 * default, so Gson skips the constructor and a missing key leaves the field null. Rates and
 * amounts except availableBalance are strings, parsed before arithmetic.
 */
data class BullionRateDetails(
    @SerializedName("bullionId")
    val bullionId: String,
    @SerializedName("bullionName")
    val bullionName: String,
    @SerializedName("bullionShortName")
    val bullionShortName: String,
    @SerializedName("purityDisplayValue")
    val purityDisplayValue: String,
    @SerializedName("purityValue")
    val purityValue: String,
    @SerializedName("rateType")
    val rateType: String,
    @SerializedName("ratePerGm")
    val ratePerGm: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("rateId")
    val rateId: String,
    @SerializedName("extCustomerId")
    val extCustomerId: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("extAgentId")
    val extAgentId: String,
    @SerializedName("customerMobile")
    val customerMobile: String,
    @SerializedName("customerBankName")
    val customerBankName: String? = "",
    @SerializedName("customerBranchName")
    val customerBranchName: String? = "",
    @SerializedName("customerAccountName")
    val customerAccountName: String? = "",
    @SerializedName("customerAccountNumber")
    val customerAccountNumber: String? = "",
    @SerializedName("customerBankIfsc")
    val customerBankIfsc: String? = "",
    @SerializedName("customerUpiAddress")
    val customerUpiAddress: String? = "",
    @SerializedName("availableBalance")
    val availableBalance: Double? = 0.0,
    @SerializedName("goldMinAmount")
    val goldMinAmount: String? = "",
    @SerializedName("minGoldWeight")
    val minGoldWeight: String? = "",
    @SerializedName("taxRates")
    val taxRates: TaxRates
)
