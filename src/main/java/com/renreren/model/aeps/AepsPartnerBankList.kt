/*
 * Same shape as AepsBankList but holds PartnerBankItem entries, and every field is nullable, so
 * callers must null-check each one.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class AepsPartnerBankList(
    @SerializedName("bankList")
    val bankList: List<PartnerBankItem>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("respcode")
    val respcode: Int?,
    @SerializedName("status")
    val status: Int?
)
