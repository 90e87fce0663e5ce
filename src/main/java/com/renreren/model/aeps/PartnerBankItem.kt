/*
 * Partner bank entry parsed by Gson; only bankName is typed non-null, and priority is kept as a
 * string.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class PartnerBankItem(
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("bank_name") val bankName: String,
    @SerializedName("priority") val priority: String?
)
