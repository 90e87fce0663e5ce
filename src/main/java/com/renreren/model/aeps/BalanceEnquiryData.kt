/*
 * Gson model of a balance-enquiry reply: boolean status, numeric statusCode, message and an
 * optional nested Balance.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class BalanceEnquiryData(
    @SerializedName("data")
    val data: Balance?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * The amount arrives as a String, not a number.
     */
    data class Balance(
        @SerializedName("balanceAmount")
        val balanceAmount: String,
        @SerializedName("bankRRN")
        val bankRRN: String,
    )
}
