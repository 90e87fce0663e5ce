/*
 * Holds one money transfer record as Gson reads it from JSON, with each property bound to a
 * snake_case key through its annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The date comes from either "addedon" or "transaction_date". Bank charges and total amount stay
 * strings, while the transfer amount is a Double. The empty-string defaults apply only when Kotlin
 * code builds the object.
 */
data class TransfersData(

    @SerializedName(value = "addedon", alternate = ["transaction_date"])
    var addedon: String = "",
    @SerializedName("bank_charges")
    var bankCharges: String,
    @SerializedName("ma_transfers_id")
    var maTransfersId: Int,
    @SerializedName("transfer_amount")
    var transferAmount: Double,
    @SerializedName("transfer_status")
    var transferStatus: String = "",
    @SerializedName("refund_flag")
    var refundFlag: String = "",
    @SerializedName("utr_number")
    var utrNumber: String = "",
    @SerializedName("bank_response")
    var bankResponse: String? = "",
    @SerializedName("total_amount")
    var totalAmount: String = "",
    @SerializedName("transfer_mode")
    var transferMode: String = "",
    @SerializedName("aggregator_order_id")
    var aggregatorId: String = "",
    @SerializedName("agent_bank_name")
    var agentBankName: String = ""
)
