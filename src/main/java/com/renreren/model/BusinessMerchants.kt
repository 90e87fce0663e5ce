/*
 * Gson model of merchant growth: new merchants and their business this month and last, a growth
 * flag, a percentage and the total merchant base.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * All of these figures are Strings, so any arithmetic on them needs parsing first.
 */
data class BusinessMerchants(
    @SerializedName("growthRateFlagForMerchants")
    val growthRateFlagForMerchants: String,
    @SerializedName("newMerchantsBusinessLastMonth")
    val newMerchantsBusinessLastMonth: String,
    @SerializedName("newMerchantsBusinessMonthly")
    val newMerchantsBusinessMonthly: String,
    @SerializedName("newMerchantsLastMonth")
    val newMerchantsLastMonth: String,
    @SerializedName("newMerchantsThisMonth")
    val newMerchantsThisMonth: String,
    @SerializedName("percentageForMerchants")
    val percentageForMerchants: String,
    @SerializedName("totalMerchantBase")
    val totalMerchantBase: String
)
