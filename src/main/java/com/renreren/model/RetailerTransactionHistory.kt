package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps the DrateVanItem list together with status, respcode, message and nextFlag.
 */
data class RetailerTransactionHistory(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("nextFlag")
    val nextFlag: Boolean,
    @b_2("retailerTransactionList")
    val transactionList: List<DrateVanItem>
)
