/*
 * Gson maps a flat reply carrying a beneficiary id, message, optional order id and numeric
 * respcode and status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * orderid is typed nullable, so callers must handle null as well as the empty default.
 */
data class SendOtpVerifiedBeneficiary(
    @SerializedName("ma_beneficiaries_id") val maBeneficiariesId: String,
    @SerializedName("message") val message: String,
    @SerializedName("orderid") val orderid: String? = "",
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int
)
