package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default: zero codes, empty message, empty transfer list.
 */
data class RefundTransferListDetails(
    @b_2("respcode")
    var respcode: Int = 0,
    @b_2("status")
    var status: Int = 0,
    @b_2("message")
    var message: String = "",
    @b_2("transfersData")
    var transfersData: List<TransfersData> = emptyList()
)
