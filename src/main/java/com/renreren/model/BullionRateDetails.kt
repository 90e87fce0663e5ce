package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields up to customerMobile, plus taxRates, have no default, so every constructor call must pass
 * them. The bank, UPI, balance and minimum fields default to empty or 0.0 but stay nullable, so
 * treat both null and empty as unset.
 */
data class BullionRateDetails(
    @b_2("bullionId")
    val bullionId: String,
    @b_2("bullionName")
    val bullionName: String,
    @b_2("bullionShortName")
    val bullionShortName: String,
    @b_2("purityDisplayValue")
    val purityDisplayValue: String,
    @b_2("purityValue")
    val purityValue: String,
    @b_2("rateType")
    val rateType: String,
    @b_2("ratePerGm")
    val ratePerGm: String,
    @b_2("validUntil")
    val validUntil: String,
    @b_2("rateId")
    val rateId: String,
    @b_2("extCustomerId")
    val extCustomerId: String,
    @b_2("customerName")
    val customerName: String,
    @b_2("extAgentId")
    val extAgentId: String,
    @b_2("customerMobile")
    val customerMobile: String,
    @b_2("customerBankName")
    val customerBankName: String? = "",
    @b_2("customerBranchName")
    val customerBranchName: String? = "",
    @b_2("customerAccountName")
    val customerAccountName: String? = "",
    @b_2("customerAccountNumber")
    val customerAccountNumber: String? = "",
    @b_2("customerBankIfsc")
    val customerBankIfsc: String? = "",
    @b_2("customerUpiAddress")
    val customerUpiAddress: String? = "",
    @b_2("availableBalance")
    val availableBalance: Double? = 0.0,
    @b_2("goldMinAmount")
    val goldMinAmount: String? = "",
    @b_2("minGoldWeight")
    val minGoldWeight: String? = "",
    @b_2("taxRates")
    val taxRates: TaxRates
)
