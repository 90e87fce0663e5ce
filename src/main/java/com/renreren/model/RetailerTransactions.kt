package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are declared non-null here, unlike ReverseCreditVerifyOtp where every field is
 * optional.
 */
data class RetailerTransactions(

	@field:b_2("status")
	val status: Int,

	@field:b_2("respcode")
	val responseCode: Int,

	@field:b_2("message")
	val message: String,

	@field:b_2("nextFlag")
	val nextFlag: Boolean,

	@field:b_2("retailerTransactionList")
	val retailerTransactions: List<RetailerTransactionItem>
)
