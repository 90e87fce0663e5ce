/*
 * Gson fills this class from a JSON reply carrying status, response code, message, a nextFlag
 * boolean and a list of retailer transaction items.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RetailerTransactions(

	@field:SerializedName("status")
	val status: Int,

	@field:SerializedName("respcode")
	val responseCode: Int,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("nextFlag")
	val nextFlag: Boolean,

	@field:SerializedName("retailerTransactionList")
	val retailerTransactions: List<RetailerTransactionItem>
)
