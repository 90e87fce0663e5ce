package com.renreren.mahaepay_aeps.ui.model.gold

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The passbook entry whose order details the order details screen loads.
 */
@Parcelize
data class OrderDetailsPayload(
    val extCustomerId: String,
    val orderId: String,
    val transactionType: String,
) : Parcelable
