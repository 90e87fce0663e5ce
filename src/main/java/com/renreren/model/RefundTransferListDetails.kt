/*
 * Gson-mapped response whose list is read from the transfersData key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable and defaulted, so a no-argument constructor exists.
 */
data class RefundTransferListDetails(
    @SerializedName("respcode")
    var respcode: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("transfersData")
    var transfersData: List<TransfersData> = emptyList()
)
