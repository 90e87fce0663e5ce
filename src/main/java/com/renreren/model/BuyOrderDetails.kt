package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Omitting transactionId gives "", but null can still be passed explicitly.
 */
data class BuyOrderDetails(
    @b_2("transaction_id")
    val transactionId: String? = ""
)
