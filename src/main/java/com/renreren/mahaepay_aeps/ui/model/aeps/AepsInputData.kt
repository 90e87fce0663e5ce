package com.renreren.mahaepay_aeps.ui.model.aeps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the AEPS home screen hands to the fingerprint capture screen (intent extra "DATA"). The
 * capture screen reads it under the names of the transaction request it builds.
 */
@Parcelize
data class AepsInputData(
    val aadhaarNumber: String,
    val mobileNumber: String,
    val bankName: String,
    val accountNumber: String,
    val lastDigit: String,
    val iinNumber: String,
    val aepsBankCode: String,
    val transactionAmount: String,
    val routeType: String,
) : Parcelable {
    val aadhaar: String get() = aadhaarNumber
    val amount: String get() = transactionAmount
    /** The issuer bank's IIN, the bank's id in the AEPS bank list. */
    val bankMasterId: String get() = iinNumber
    val email: String get() = accountNumber
    val remarks: String get() = lastDigit
    /** CW, BE or MS: the payment type's short code. */
    val transactionType: String get() = routeType
    val partnerBank: String get() = aepsBankCode
}
