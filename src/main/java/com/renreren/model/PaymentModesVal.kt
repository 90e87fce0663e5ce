package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and priority are Strings, so parse them before comparing numerically.
 */
data class PaymentModesVal(
    @b_2("addedon")
    val addedon: String,
    @b_2("charge_type")
    val chargeType: Int,
    @b_2("ma_withdrawal_bank_config_id")
    val maWithdrawalBankConfigId: String,
    @b_2("ma_withdrawal_bankmode_config_id")
    val maWithdrawalBankmodeConfigId: String,
    @b_2("max_amount")
    val maxAmount: String,
    @b_2("min_amount")
    val minAmount: String,
    @b_2("mode_status")
    val modeStatus: String,
    @b_2("payment_mode")
    val paymentMode: String,
    @b_2("payment_code")
    val paymentCode: String,
    @b_2("payment_type")
    val paymentType: Int,
    @b_2("priority")
    val priority: String,
    @b_2("transaction_type")
    val transactionType: Int,
    @b_2("updatedon")
    val updatedon: String
) {
    fun displayMode(): String {
        // Exact, case-sensitive match: only "STD" gets the fixed label; any other code, even
        // "std", shows paymentMode as is.
        if (paymentCode.equals("STD")) return "Transfer to Distributor";
        return paymentMode;
    }
}
