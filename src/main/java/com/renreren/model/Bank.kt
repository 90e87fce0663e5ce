package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * defaultBranch and defaultIfsc have no defaults, so callers must pass them, even as null.
 */
data class Bank(
    @b_2("bank_name")
    val bankName: String? = "",
    @b_2("defaultBranch")
    val defaultBranch: String?,
    @b_2("defaultIfsc")
    val defaultIfsc: String?,
    @b_2("ma_bank_master_id")
    val maBankMasterId: Int = 0
)
