/*
 * Balance reply wrapper with a string respcode and nullable String data.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class BalanceEnquiryResp(
    @SerializedName("data")
    val data: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: Int
) {

    /**
     * Declared in the body, so it is left out of equals and copy, and reading it before it is
     * assigned throws.
     */
    lateinit var balanceData : BalanceEnquiryData
}
