/*
 * Gson model of a bank-list response: the AepsBank entries plus message, response code and integer
 * status.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class AepsBankList(
    @SerializedName("aeps_bank_list")
    val aepsBankList: List<AepsBank>,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
