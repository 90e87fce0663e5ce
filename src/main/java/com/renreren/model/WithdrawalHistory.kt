package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field here is non-null, and status is an Int rather than a String.
 */
data class WithdrawalHistory(
    @b_2("historydata")
    val historydata: List<WithdrawalHistoryItem>,

    @b_2("message")
    val message: String,

    @b_2("nextFlag")
    val nextFlag: Boolean,

    @b_2("respcode")
    val respcode: Int,

    @b_2("status")
    val status: Int
)
