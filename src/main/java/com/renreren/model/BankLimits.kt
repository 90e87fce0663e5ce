/*
 * Describes one bank's entry in a limits response: logo, name, registration and KYC status, and
 * monthly and daily limits with consumed and remaining amounts.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BankLimits(

    @SerializedName("bank_logo")
    val bankLogo: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bankRegisterStatus")
    val bankRegisterStatus: String?,
    @SerializedName("consumedLimit")
    val consumedLimit: Int?,
    @SerializedName("dailyLimit")
    val dailyLimit: Int?,
    @SerializedName("ma_bank_on_boarding_id")
    val maBankOnBoardingId: Int?,
    @SerializedName("monthlyLimit")
    val monthlyLimit: Int?,
    @SerializedName("remainingLimit")
    val remainingLimit: Int?,
    @SerializedName("isKycAvailable")
    val isKycAvailable: Boolean?,
        @SerializedName("bankKycStatus")
        val bankKycStatus: String?,
    @SerializedName("dailyRemainingLimit")
    val dailyRemainingLimit: Int?,
    @SerializedName("dailyConsumedLimit")
    val dailyConsumedLimit: Int?,

    var isVerified: Boolean = false
)
