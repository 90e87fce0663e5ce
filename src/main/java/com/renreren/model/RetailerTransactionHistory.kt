package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the DrateVanItem list together with status, respcode, message and nextFlag.
 */
data class RetailerTransactionHistory(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("nextFlag")
    val nextFlag: Boolean,
    @SerializedName("retailerTransactionList")
    val transactionList: List<DrateVanItem>
)
