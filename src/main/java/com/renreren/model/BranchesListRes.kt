package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default; total alone carries no b_2 key.
 */
data class BranchesListRes(
    @b_2("branchList")
    val branchList: List<Branch>? = listOf(),
    @b_2("defaultBranch")
    val defaultBranch: String? = "",
    @b_2("defaultIfsc")
    val defaultIfsc: String? = "",
    @b_2("message")
    val message: String? = "",
    @b_2("respcode")
    val respCode: Int?=0,
    @b_2("status")
    val status: Int = 0,
    val total: Int =0)
