package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * txnStatusColor and txnStatusIcon are mutable and carry no b_2 key, unlike the other fields.
 */
data class WithdrawalHistoryItem(
    @b_2("accountName") val accountName: String,
    @b_2("accountNo") val accountNo: String,
    @b_2("amount") val amount: String,
    @b_2("bankName") val bankName: String,
    @b_2("ifscCode") val ifscCode: String,
    @b_2("orderId") val orderId: String,
    @b_2("request_date_time") val requestDateTime: String,
    @b_2("updatedon") val updatedon: String,
    @b_2("utrNo") val utrNo: String,
    @b_2("withdrawalMode") val withdrawalMode: String,
    @b_2("withdrawalStatus") val withdrawalStatus: String,
    var txnStatusColor: Int,
    var txnStatusIcon: Int
) {
    /**
     * An empty utrNo also maps to "N/A", so callers never get an empty string.
     */
    fun displayUtr(): String {
        // Deserialization may leave utrNo null despite its declared type
        return if (utrNo.isNullOrEmpty()) "N/A" else utrNo
    }
}
