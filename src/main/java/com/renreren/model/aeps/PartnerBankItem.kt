package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * priority is text, so sorting by it as a String puts "10" before "9".
 */
data class PartnerBankItem(
    @b_2("bank_code") val bankCode: String?,
    @b_2("bank_name") val bankName: String,
    @b_2("priority") val priority: String?
)
