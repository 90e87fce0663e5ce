/*
 * Gson model for a bank branch record with address, IFSC and bank master id fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; keys absent
 * from the JSON keep their defaults, while an explicit JSON null still sets the property to null.
 */
data class Branch(
    @SerializedName("address")
    val address: String?="",
    @SerializedName("branch")
    val branch: String?="",
    @SerializedName("centre")
    val centre: String?="",
    @SerializedName("district")
    val district: String?="",
    @SerializedName("ifsc")
    val ifsc: String?="",
    @SerializedName("ifscBranchBank")
    val ifscBranchBank: String?="",
    @SerializedName("bank_name")
    val bankName: String?="",
    @SerializedName("ma_bank_master_id")
    val maBankMasterId: Int?=0
)
