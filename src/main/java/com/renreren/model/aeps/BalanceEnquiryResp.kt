package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

data class BalanceEnquiryResp(
    @b_2("data")
    val data: String?,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: Int
) {

    /**
     * Declared outside the constructor, so equals, copy and toString ignore it; reading it
     * unassigned throws.
     */
    lateinit var balanceData : BalanceEnquiryData
}
