/*
 * Holds a Gson-parsed response carrying a list of UmangTransaction entries alongside a nextFlag
 * boolean, message, respcode and status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetUmangTransactionDetails(
    @SerializedName("message") val message: String,
    @SerializedName("nextFlag") val nextFlag: Boolean,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("transactionList") val transactionList: List<UmangTransaction>
)
