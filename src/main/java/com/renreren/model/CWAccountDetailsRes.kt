/*
 * Holds one bank account row from JSON and turns it into a display label. Gson fills the eight
 * annotated fields from the JSON keys, and the four unannotated vars are matched by their own
 * names or set afterwards.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only the first eight properties carry a SerializedName name; color, dpText, withdrawalBankmodeConfigId and
 * amount do not.
 */
data class CWAccountDetailsRes(

    @field:SerializedName("account_name")
    val accountName: String,

    @field:SerializedName("account_no")
    val accountNo: String,

    @field:SerializedName("account_type")
    val accountType: String,

    @field:SerializedName("bank_name")
    val bankName: String?,

    @field:SerializedName("ifsc_code")
    val ifscCode: String,

    @field:SerializedName("ma_business_profiles_bank_id")
    val maBusinessProfilesBankId: String,

    @field:SerializedName("ma_user_id")
    val maUserId: Int,

    @field:SerializedName("upi_address")
    val upi: String?,

    var color: Int,

    var dpText: String,

    var withdrawalBankmodeConfigId: String,

    var amount: String,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; set it before
     * calling displayAccount.
     */
    var distributorMode: Boolean = false

    fun displayAccount(): String {
        // Normal mode gives "X SAVINGS ACCOUNT", where X is the bank name, and prints "null" for a
        // missing bankName; distributor mode shows only the bank name, with each null spelling
        // replaced by "N/A".
        return if (!distributorMode) "$bankName $accountType ACCOUNT"
        else bankName?.replace("null", "N/A")
            ?.replace("Null", "N/A")
            ?.replace("NULL", "N/A") ?: "N/A"
    }
}
