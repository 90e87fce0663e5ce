/*
 * Holds a transfer charge quote that Gson decodes from JSON, with each property bound to its wire
 * key by @SerializedName, so Kotlin names can be renamed but the keys cannot. Charges, transfer,
 * total and max amounts arrive as strings, so any sum or comparison needs numeric parsing first.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName

/**
 * The verificationType key is camelCase, unlike the other keys, and must match exactly. With no
 * defaults, Gson can leave a missing key as null even in a non-null property.
 */
data class IntraTransferCharges(
        @SerializedName("action_code")
        val actionCode: Int,
        @SerializedName("charge_type")
        val chargeType: String,
        @SerializedName("max_amount")
        val maxAmount: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("network_type")
        val networkType: String,
        @SerializedName("receiver_id")
        val receiverId: Int,
        @SerializedName("receiver_type")
        val receiverType: String,
        @SerializedName("respcode")
        val respcode: Int,
        @SerializedName("sender_id")
        val senderId: Int,
        @SerializedName("sender_type")
        val senderType: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("transaction_charges")
        val transactionCharges: String,
        @SerializedName("transfer_amount")
        val transferAmount: String,
        @SerializedName("total_amount")
        val totalAmount: String,
        @SerializedName("verificationType")
        val verificationType: String
)
