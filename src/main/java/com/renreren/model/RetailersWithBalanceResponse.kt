/*
 * Gson fills this reply from JSON, with distributor_data mapped to the list of
 * RetailersWithBalance entries alongside action code, response code, status and message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RetailersWithBalanceResponse(

	@field:SerializedName("action_code")
	val actionCode: Int,

	@field:SerializedName("distributor_data")
	val distributorData: List<RetailersWithBalance>,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("respcode")
	val respcode: Int,

	@field:SerializedName("status")
	val status: Int
)
