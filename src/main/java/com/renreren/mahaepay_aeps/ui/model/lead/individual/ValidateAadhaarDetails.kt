package com.renreren.mahaepay_aeps.ui.model.lead.individual

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An Aadhaar number waiting for its OTP, with the ids the validation returned.
 */
@Parcelize
data class ValidateAadhaarDetails(
    val requestId: String,
    val renrerenTxnId: String,
    val aadhaarNumber: String,
) : Parcelable
