/*
 * Maps one transfer mode from JSON, with all three fields required and read-only.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class TransferMode(
    @SerializedName("ma_bank_type_id")
    val maBankTypeId: Int,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("transaction_type")
    val transactionType: String
)
