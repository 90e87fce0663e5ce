package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are nullable, so each needs a null check before use.
 */
data class AepsPartnerBankList(
    @b_2("bankList")
    val bankList: List<PartnerBankItem>?,
    @b_2("message")
    val message: String?,
    @b_2("respcode")
    val respcode: Int?,
    @b_2("status")
    val status: Int?
)
