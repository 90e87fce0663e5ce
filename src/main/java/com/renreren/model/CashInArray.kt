package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Volumes and percentages are all Strings, so sorting or summing them needs parsing first.
 */
data class CashInArray(

	@field:b_2("growthRateFlagForVolume")
	val growthRateFlagForVolume: String,

	@field:b_2("lastMonthTransactionVolume")
	val lastMonthTransactionVolume: String,

	@field:b_2("percentageForVolume")
	val percentageForVolume: String,

	@field:b_2("percentageForVolumeValue")
	val percentageForVolumeValue: String,

	@field:b_2("transactionVolumeValue")
	val transactionVolumeValue: String,

	@field:b_2("title")
	val title: String,

	@field:b_2("transactionVolume")
	val transactionVolume: String,

	@field:b_2("colorCode")
	val colorCode: String
)
