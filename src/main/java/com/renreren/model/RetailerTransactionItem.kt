/*
 * Holds one retailer transaction entry parsed by Gson, mapping JSON keys such as orderid and
 * credit_reversal_status onto properties, with isCreditReversal typed as VirtualType.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RetailerTransactionItem(
    @SerializedName("addedon")
    val addedOn: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("orderid")
    val orderID: String,
    @SerializedName("retailer_name")
    val retailerName: String,
    @SerializedName("credit_reversal_status")
    val isCreditReversal: VirtualType
)
