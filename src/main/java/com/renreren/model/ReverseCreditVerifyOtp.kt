package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any of them may be absent. The amount is kept as a String, not a
 * number.
 */
data class ReverseCreditVerifyOtp(
	@field:b_2("creditamount")
	val creditAmount: String?,

	@field:b_2("message")
	val message: String?,

	@field:b_2("orderid")
	val orderId: String?,

	@field:b_2("respcode")
	val respCode: Int?,

	@field:b_2("retailerid")
	val retailerId: Int?,

	@field:b_2("status")
	val status: Int?,

	@field:b_2("transaction_orderdate")
	val transactionOrderDate: String?,

	@field:b_2("transaction_orderid")
	val transactionOrderId: String?
)
