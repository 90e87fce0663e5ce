package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class TryWithOtherBank(
    @b_2("bank_name") var bankName: String = "",
    @b_2("bank_logo") var bankLogo: String = "",
    @b_2("dailyLimit") var dailyLimit: Int = 0,
    @b_2("monthlyLimit") var monthlyLimit: Int = 0,
    @b_2("ma_bank_on_boarding_id") var maBankOnBoardingId: Int = 0,
    @b_2("bankRegisterStatus") var bankRegisterStatus: String = "",
    @b_2("transfer_mode") var transferMode: List<TransferMode> = listOf()
)
