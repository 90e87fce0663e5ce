/*
 * Gson model of one top-merchant row, holding the company name, merchant name and transaction
 * amount, the amount kept as a String.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessTopMerchants(
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("transactionAmount")
    val transactionAmount: String
)
