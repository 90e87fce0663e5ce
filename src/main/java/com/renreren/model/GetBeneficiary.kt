package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is mutable and has a default, so an instance can be built with no arguments.
 */
data class GetBeneficiary(
    @b_2("account_number")
    var accountNumber: String="",
    @b_2("beneficiary_name")
    var name: String="",
    @b_2("beneficiary_status")
    var beneficiaryStatus: String="",
    @b_2("ifsc_code")
    var ifscCode: String="",
    @b_2("ma_bank_master_id")
    var maBankMasterId: Int=0,
    @b_2("ma_beneficiaries_id")
    var maBeneficiariesId: String="",
    @b_2("ben_mobile_number")
    var mobileNumber: String="",
    @b_2("bank_name")
    var bankName: String="",
    @b_2("bene_verify_status")
    var beneVerifyStatus: String="",
    @b_2("relationship")
    var relationship: String=""
){
    /**
     * split always returns at least one element, so [0] is safe even on blank names, e.g. "Bank X,
     * Pune" with account "123" gives "Bank X - A/c 123".
     */
    fun displayShortDescription() =
        "${bankName.split(",")[0]} - A/c $accountNumber"
}
