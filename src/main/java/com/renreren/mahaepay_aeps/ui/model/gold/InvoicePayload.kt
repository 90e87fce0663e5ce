package com.renreren.mahaepay_aeps.ui.model.gold

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The gold order whose invoice the certificate screen loads.
 */
@Parcelize
data class InvoicePayload(
    val extCustomerId: String,
    val orderId: String,
) : Parcelable
