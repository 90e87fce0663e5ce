/*
 * Carries amount-entry state; balance, total and charges default to zero and, with the beneficiary
 * mobile number, can be reassigned.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

data class AcceptAmountUiModel(
    var creditBalance: Double = 0.0,
    var totalAmount: Double = 0.0,
    var transactionCharges: Double = 0.0,
    var isBeneMobileMandatory: Boolean,
    val amount: String,
    val partnerBank: String,
    val transferMode: String,
    val mobileNumber: String,
    var beneMobileNumber: String
)
