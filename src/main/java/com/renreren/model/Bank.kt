/*
 * Maps one JSON bank entry; the empty-name and zero-id defaults apply only when it is built from
 * Kotlin.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bank_name")
    val bankName: String? = "",
    @SerializedName("defaultBranch")
    val defaultBranch: String?,
    @SerializedName("defaultIfsc")
    val defaultIfsc: String?,
    @SerializedName("ma_bank_master_id")
    val maBankMasterId: Int = 0
)
