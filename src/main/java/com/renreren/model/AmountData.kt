package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is an Int, while balance, total and charges are Doubles defaulting to zero.
 */
data class AmountData(
    @b_2("amount") val amount: Int,
    @b_2("credit_balance") var creditBalance: Double = 0.0,
    @b_2("total_amount")  var totalAmount: Double = 0.0,
    @b_2("transaction_charges") var transactionCharges: Double = 0.0,
)
