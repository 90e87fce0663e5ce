package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * transactionAmount is a String, so sorting it orders text, not amounts.
 */
data class BusinessTopMerchants(
    @b_2("companyName")
    val companyName: String,
    @b_2("merchantName")
    val merchantName: String,
    @b_2("transactionAmount")
    val transactionAmount: String
)
