package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * txnStatusColor and txnStatusIcon are mutable and carry no SerializedName key, unlike the other fields.
 */
data class WithdrawalHistoryItem(
    @SerializedName("accountName") val accountName: String,
    @SerializedName("accountNo") val accountNo: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("bankName") val bankName: String,
    @SerializedName("ifscCode") val ifscCode: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("request_date_time") val requestDateTime: String,
    @SerializedName("updatedon") val updatedon: String,
    @SerializedName("utrNo") val utrNo: String,
    @SerializedName("withdrawalMode") val withdrawalMode: String,
    @SerializedName("withdrawalStatus") val withdrawalStatus: String,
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
