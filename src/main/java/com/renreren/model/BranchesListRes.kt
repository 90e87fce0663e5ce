package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default; total alone carries no SerializedName key.
 */
data class BranchesListRes(
    @SerializedName("branchList")
    val branchList: List<Branch>? = listOf(),
    @SerializedName("defaultBranch")
    val defaultBranch: String? = "",
    @SerializedName("defaultIfsc")
    val defaultIfsc: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("respcode")
    val respCode: Int?=0,
    @SerializedName("status")
    val status: Int = 0,
    val total: Int =0)
