package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so Branch() is valid. Fields default to empty or zero but also accept
 * null, so check for both.
 */
data class Branch(
    @b_2("address")
    val address: String?="",
    @b_2("branch")
    val branch: String?="",
    @b_2("centre")
    val centre: String?="",
    @b_2("district")
    val district: String?="",
    @b_2("ifsc")
    val ifsc: String?="",
    @b_2("ifscBranchBank")
    val ifscBranchBank: String?="",
    @b_2("bank_name")
    val bankName: String?="",
    @b_2("ma_bank_master_id")
    val maBankMasterId: Int?=0
)
