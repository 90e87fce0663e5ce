/*
 * Holds one payment mode record as Gson reads it from JSON, with each property bound to its
 * snake_case key, and supplies the label shown for the mode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts, priority and ids stay as the raw strings received, while the charge, payment and
 * transaction types arrive as Int.
 */
data class PaymentModesVal(
    @SerializedName("addedon")
    val addedon: String,
    @SerializedName("charge_type")
    val chargeType: Int,
    @SerializedName("ma_withdrawal_bank_config_id")
    val maWithdrawalBankConfigId: String,
    @SerializedName("ma_withdrawal_bankmode_config_id")
    val maWithdrawalBankmodeConfigId: String,
    @SerializedName("max_amount")
    val maxAmount: String,
    @SerializedName("min_amount")
    val minAmount: String,
    @SerializedName("mode_status")
    val modeStatus: String,
    @SerializedName("payment_mode")
    val paymentMode: String,
    @SerializedName("payment_code")
    val paymentCode: String,
    @SerializedName("payment_type")
    val paymentType: Int,
    @SerializedName("priority")
    val priority: String,
    @SerializedName("transaction_type")
    val transactionType: Int,
    @SerializedName("updatedon")
    val updatedon: String
) {
    /**
     * Matches "STD" exactly and case-sensitively, so "STD" gives the fixed distributor-transfer
     * text and "std" or any other code falls back to paymentMode unchanged.
     */
    fun displayMode(): String {
        if (paymentCode.equals("STD")) return "Transfer to Distributor";
        return paymentMode;
    }
}
