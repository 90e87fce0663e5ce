/*
 * Mutable holder for a JSON reply that lists Account entries, along with a message and two codes.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The list and each of its entries may be null, so callers must check both.
 */
data class GetAccountMasterList(
    @field:SerializedName("account_list") var accountList: List<Account?>?,
    @field:SerializedName("message") var message: String = "",
    @field:SerializedName("respcode") var respcode: Int = 0,
    @field:SerializedName("status") var status: Int = 0
)
