/*
 * Gson-mapped record of one bank's name, logo, daily and monthly limits, onboarding id,
 * registration status and transfer modes.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so fields missing from the JSON keep empty strings, zero or an
 * empty list.
 */
data class TryWithOtherBank(
    @SerializedName("bank_name") var bankName: String = "",
    @SerializedName("bank_logo") var bankLogo: String = "",
    @SerializedName("dailyLimit") var dailyLimit: Int = 0,
    @SerializedName("monthlyLimit") var monthlyLimit: Int = 0,
    @SerializedName("ma_bank_on_boarding_id") var maBankOnBoardingId: Int = 0,
    @SerializedName("bankRegisterStatus") var bankRegisterStatus: String = "",
    @SerializedName("transfer_mode") var transferMode: List<TransferMode> = listOf()
)
