package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * distributorData is declared non-null, while company inside each entry may be null.
 */
data class RetailersWithBalanceResponse(

	@field:b_2("action_code")
	val actionCode: Int,

	@field:b_2("distributor_data")
	val distributorData: List<RetailersWithBalance>,

	@field:b_2("message")
	val message: String,

	@field:b_2("respcode")
	val respcode: Int,

	@field:b_2("status")
	val status: Int
)
