package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every figure here, including counts and percentages, is a non-null String, so arithmetic needs
 * parsing first.
 */
data class BusinessMerchants(
    @b_2("growthRateFlagForMerchants")
    val growthRateFlagForMerchants: String,
    @b_2("newMerchantsBusinessLastMonth")
    val newMerchantsBusinessLastMonth: String,
    @b_2("newMerchantsBusinessMonthly")
    val newMerchantsBusinessMonthly: String,
    @b_2("newMerchantsLastMonth")
    val newMerchantsLastMonth: String,
    @b_2("newMerchantsThisMonth")
    val newMerchantsThisMonth: String,
    @b_2("percentageForMerchants")
    val percentageForMerchants: String,
    @b_2("totalMerchantBase")
    val totalMerchantBase: String
)
