/*
 * Gson reads six bank JSON keys into nullable Strings, so a missing or null key leaves that
 * property null instead of failing.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class LeadBankDetails(
    @SerializedName("acc_number")
    val accNumber: String?,
    @SerializedName("acc_type")
    val accType: String?,
    @SerializedName("acholder_name")
    val acholderName: String?,
    @SerializedName("bank_branch")
    val bankBranch: String?,
    @SerializedName("bank_ifsccode")
    val bankIfsccode: String?,
    @SerializedName("bank_name")
    val bankName: String?
) {

}
