package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * orderid defaults to empty but is nullable, so check both.
 */
data class SendOtpVerifiedBeneficiary(
    @b_2("ma_beneficiaries_id") val maBeneficiariesId: String,
    @b_2("message") val message: String,
    @b_2("orderid") val orderid: String? = "",
    @b_2("respcode") val respcode: Int,
    @b_2("status") val status: Int
)
