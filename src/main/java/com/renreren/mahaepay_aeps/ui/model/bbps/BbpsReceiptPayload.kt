package com.renreren.mahaepay_aeps.ui.model.bbps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Payload for a BBPS receipt.
 *
 * @param orderId The transaction order ID.
 * @param masterId The master ID.
 */
@Parcelize
data class BbpsReceiptPayload(
        val orderId: String,
        val masterId: Int
) : Parcelable
