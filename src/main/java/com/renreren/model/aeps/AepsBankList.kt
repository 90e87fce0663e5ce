package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, unlike AepsPartnerBankList where all four are nullable.
 */
data class AepsBankList(
    @b_2("aeps_bank_list")
    val aepsBankList: List<AepsBank>,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
