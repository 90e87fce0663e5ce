package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must check each one, including branchList and total.
 */
data class GetBranchByIfscRes(
    @b_2("branchList") val branchList: List<Branch>?,
    @b_2("message") val message: String?,
    @b_2("respcode") val respcode: Int?,
    @b_2("status") val status: Int?,
    @b_2("total") val total: Int?
)
