/*
 * Holds one transaction history entry read by Gson from the JSON keys named in the annotations;
 * amounts, balance and the added-on time stay raw strings, and only the user id is an Int.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class HistoryData(
    @SerializedName("addedon")
    val addedon: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("creditamount")
    val creditamount: String,
    @SerializedName("debitamount")
    val debitamount: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("ma_user_id")
    val maUserId: Int,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("orderid")
    val orderid: String,
    @SerializedName("transaction_type")
    val transactionType: String
) {
    /**
     * Swaps each underscore for a space and leaves the case as it is, so "fund_transfer" becomes
     * "fund transfer".
     */
    fun displayStatus(): String = transactionType.replace("_", " ")

}
