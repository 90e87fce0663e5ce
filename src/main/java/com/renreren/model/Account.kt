/*
 * Holds one bank account record, with each property bound by Gson to a snake_case JSON key and
 * payment modes nested as a nullable list.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only vaAccountFlag and paymentModes lack defaults, so Kotlin callers must always supply them.
 */
data class Account(
    @SerializedName("account_name") var accountName: String = "",
    @SerializedName("account_number") var accountNumber: String = "",
    @SerializedName("account_type") var accountType: String = "",
    @SerializedName("bank_name") var bankName: String = "",
    @SerializedName("ifsc_code") var ifscCode: String = "",
    @SerializedName("va_account_flag") val vaAccountFlag: String,
    @SerializedName("ma_renreren_account_master_id") var maRenrerenAccountMasterId: String = "",
    @SerializedName("payment_modes") val paymentModes: List<PaymentModes>?
)
