package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The bank list is nullable while other fields are not, so check null separately from empty.
 */
data class GetBeneVerifyBankList(
    @b_2("beneVerifyBankList")
    val beneVerifyBankList: List<BeneVerifyBank>?,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
