/*
 * Gson fills this from JSON whose keys match each SerializedName, giving a list of withdrawal
 * items plus status, code and message fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class WithdrawalHistory(
    @SerializedName("historydata")
    val historydata: List<WithdrawalHistoryItem>,

    @SerializedName("message")
    val message: String,

    @SerializedName("nextFlag")
    val nextFlag: Boolean,

    @SerializedName("respcode")
    val respcode: Int,

    @SerializedName("status")
    val status: Int
)
