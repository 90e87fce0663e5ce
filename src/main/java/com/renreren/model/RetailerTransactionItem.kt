package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * isCreditReversal holds a VirtualType, not a Boolean; amount stays a String.
 */
data class RetailerTransactionItem(
    @b_2("addedon")
    val addedOn: String,
    @b_2("amount")
    val amount: String,
    @b_2("orderid")
    val orderID: String,
    @b_2("retailer_name")
    val retailerName: String,
    @b_2("credit_reversal_status")
    val isCreditReversal: VirtualType
)
