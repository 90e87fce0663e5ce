package com.renreren.mahaepay_aeps.ui.model.quaritec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A shopping order waiting for the agent's transaction PIN: the agent, the order, where it goes
 * (addressId 0 for a virtual product) and the amount payable. pin is set on the PIN screen.
 */
@Parcelize
data class PurchaseOrderPayload(
    val userId: Int,
    val mid: Int,
    val orderId: String?,
    val addressId: Int?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val amount: String,
    var pin: String? = null,
) : Parcelable
