/*
 * Gson decodes one beneficiary here, and since every property has a default, absent JSON keys keep
 * those defaults.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetBeneficiary(
    @SerializedName("account_number")
    var accountNumber: String="",
    @SerializedName("beneficiary_name")
    var name: String="",
    @SerializedName("beneficiary_status")
    var beneficiaryStatus: String="",
    @SerializedName("ifsc_code")
    var ifscCode: String="",
    @SerializedName("ma_bank_master_id")
    var maBankMasterId: Int=0,
    @SerializedName("ma_beneficiaries_id")
    var maBeneficiariesId: String="",
    @SerializedName("ben_mobile_number")
    var mobileNumber: String="",
    @SerializedName("bank_name")
    var bankName: String="",
    @SerializedName("bene_verify_status")
    var beneVerifyStatus: String="",
    @SerializedName("relationship")
    var relationship: String=""
){
    /**
     * Keeps only the text before the first comma of bankName, so "State Bank, Delhi" with account
     * 123 gives "State Bank - A/c 123".
     */
    fun displayShortDescription() =
        "${bankName.split(",")[0]} - A/c $accountNumber"
}
