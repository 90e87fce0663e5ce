/*
 * Gson-mapped amount breakdown: an integer amount plus credit balance, total and transaction
 * charges as doubles defaulting to 0.0.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AmountData(
    @SerializedName("amount") val amount: Int,
    @SerializedName("credit_balance") var creditBalance: Double = 0.0,
    @SerializedName("total_amount")  var totalAmount: Double = 0.0,
    @SerializedName("transaction_charges") var transactionCharges: Double = 0.0,
)
