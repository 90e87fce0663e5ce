package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * bankLogo is typed Any; bankKycStatus alone is nullable. Reassigning any var field changes
 * hashCode, breaking lookups in hashed collections holding it.
 */
data class TransferBank(
    @b_2("bank_logo")
    val bankLogo: Any,
    @b_2("bank_name")
    val bankName: String,
    @b_2("bankRegisterStatus")
    val bankRegisterStatus: String,
    @b_2("bankKycStatus")
    val bankKycStatus: String?,
    @b_2("consumedLimit")
    val consumedLimit: Int,
    @b_2("dailyLimit")
    val dailyLimit: Int,
    @b_2("monthlyLimit")
    val monthlyLimit: Int,
    @b_2("remainingLimit")
    val remainingLimit: Int,
    @b_2("ma_bank_on_boarding_id")
    var maBankOnBoardingId: Int,
    @b_2("dailyRemainingLimit")
    var dailyRemainingLimit: Int,
    @b_2("dailyConsumedLimit")
    var dailyConsumedLimit: Int,
    @b_2("transfer_mode")
    val transferMode: List<TransferMode>
)
