package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any bank detail may be absent.
 */
data class LeadBankDetails(
    @b_2("acc_number")
    val accNumber: String?,
    @b_2("acc_type")
    val accType: String?,
    @b_2("acholder_name")
    val acholderName: String?,
    @b_2("bank_branch")
    val bankBranch: String?,
    @b_2("bank_ifsccode")
    val bankIfsccode: String?,
    @b_2("bank_name")
    val bankName: String?
) {

}
