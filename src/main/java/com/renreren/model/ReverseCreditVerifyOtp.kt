/*
 * Gson fills this class from a JSON reply, and every property is nullable, so any key absent from
 * the JSON is left as null; the amount and date stay strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ReverseCreditVerifyOtp(
	@field:SerializedName("creditamount")
	val creditAmount: String?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("orderid")
	val orderId: String?,

	@field:SerializedName("respcode")
	val respCode: Int?,

	@field:SerializedName("retailerid")
	val retailerId: Int?,

	@field:SerializedName("status")
	val status: Int?,

	@field:SerializedName("transaction_orderdate")
	val transactionOrderDate: String?,

	@field:SerializedName("transaction_orderid")
	val transactionOrderId: String?
)
