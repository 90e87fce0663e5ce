package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts (maxAmount, transactionCharges, transferAmount, totalAmount) are held as String, not
 * numbers, so parse them before comparing or adding. The verificationType key is camelCase unlike
 * the rest; keep it as written.
 */
data class IntraTransferCharges(
        @b_2("action_code")
        val actionCode: Int,
        @b_2("charge_type")
        val chargeType: String,
        @b_2("max_amount")
        val maxAmount: String,
        @b_2("message")
        val message: String,
        @b_2("network_type")
        val networkType: String,
        @b_2("receiver_id")
        val receiverId: Int,
        @b_2("receiver_type")
        val receiverType: String,
        @b_2("respcode")
        val respcode: Int,
        @b_2("sender_id")
        val senderId: Int,
        @b_2("sender_type")
        val senderType: String,
        @b_2("status")
        val status: Int,
        @b_2("transaction_charges")
        val transactionCharges: String,
        @b_2("transfer_amount")
        val transferAmount: String,
        @b_2("total_amount")
        val totalAmount: String,
        @b_2("verificationType")
        val verificationType: String
)
