package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only accountList lacks a default, and both the list and each Account in it may be null.
 */
data class GetAccountMasterList(
    @field:b_2("account_list") var accountList: List<Account?>?,
    @field:b_2("message") var message: String = "",
    @field:b_2("respcode") var respcode: Int = 0,
    @field:b_2("status") var status: Int = 0
)
