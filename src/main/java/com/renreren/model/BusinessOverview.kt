package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One overview entry; the volume and percentage figures are Strings, so parse them before
 * comparing.
 */
data class BusinessOverview(
    @b_2("title")
    val title: String,
    @b_2("transactionVolume")
    val transactionVolume: String,
    @b_2("percentageForVolume")
    val percentageForVolume: String,
    @b_2("growthRateFlagForVolume")
    val growthRateFlagForVolume: String,
    @b_2("previousTransactionVolume")
    val previousTransactionVolume: String
)
