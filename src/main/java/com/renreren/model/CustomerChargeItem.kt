/*
 * Describes one charge rule parsed by Gson, with its charge value and amount bounds held as
 * strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CustomerChargeItem(
    @SerializedName("charge_type")
    val chargeType: Int,
    @SerializedName("charge_value")
    val chargeValue: String,
    @SerializedName("ma_withdrawal_bankmode_config_id")
    val maWithdrawalBankmodeConfigId: Int,
    @SerializedName("max_amount")
    val maxAmount: String,
    @SerializedName("min_amount")
    val minAmount: String
)
