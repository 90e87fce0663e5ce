/*
 * Holds one cash-in summary card as Gson maps it from JSON; volumes, percentages and the color
 * code all arrive as Strings, so callers parse any numbers themselves.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, yet Gson can still leave one null when its key is missing.
 */
data class CashInArray(

	@field:SerializedName("growthRateFlagForVolume")
	val growthRateFlagForVolume: String,

	@field:SerializedName("lastMonthTransactionVolume")
	val lastMonthTransactionVolume: String,

	@field:SerializedName("percentageForVolume")
	val percentageForVolume: String,

	@field:SerializedName("percentageForVolumeValue")
	val percentageForVolumeValue: String,

	@field:SerializedName("transactionVolumeValue")
	val transactionVolumeValue: String,

	@field:SerializedName("title")
	val title: String,

	@field:SerializedName("transactionVolume")
	val transactionVolume: String,

	@field:SerializedName("colorCode")
	val colorCode: String
)
