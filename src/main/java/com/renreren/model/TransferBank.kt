/*
 * Gson maps one bank entry of a transfer response, pairing the bank's name, registration and KYC
 * status with Int limit figures and its list of TransferMode entries.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * bankLogo is typed Any, so its runtime type follows whatever JSON value arrives; bankKycStatus is
 * the only nullable field, and the onboarding ID and daily figures stay reassignable after
 * parsing.
 */
data class TransferBank(
    @SerializedName("bank_logo")
    val bankLogo: Any,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("bankRegisterStatus")
    val bankRegisterStatus: String,
    @SerializedName("bankKycStatus")
    val bankKycStatus: String?,
    @SerializedName("consumedLimit")
    val consumedLimit: Int,
    @SerializedName("dailyLimit")
    val dailyLimit: Int,
    @SerializedName("monthlyLimit")
    val monthlyLimit: Int,
    @SerializedName("remainingLimit")
    val remainingLimit: Int,
    @SerializedName("ma_bank_on_boarding_id")
    var maBankOnBoardingId: Int,
    @SerializedName("dailyRemainingLimit")
    var dailyRemainingLimit: Int,
    @SerializedName("dailyConsumedLimit")
    var dailyConsumedLimit: Int,
    @SerializedName("transfer_mode")
    val transferMode: List<TransferMode>
)
