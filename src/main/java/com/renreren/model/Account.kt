package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * vaAccountFlag and paymentModes have no defaults, so every construction must supply them;
 * paymentModes may be null, distinct from empty.
 */
data class Account(
    @b_2("account_name") var accountName: String = "",
    @b_2("account_number") var accountNumber: String = "",
    @b_2("account_type") var accountType: String = "",
    @b_2("bank_name") var bankName: String = "",
    @b_2("ifsc_code") var ifscCode: String = "",
    @b_2("va_account_flag") val vaAccountFlag: String,
    @b_2("ma_renreren_account_master_id") var maRenrerenAccountMasterId: String = "",
    @b_2("payment_modes") val paymentModes: List<PaymentModes>?
)
