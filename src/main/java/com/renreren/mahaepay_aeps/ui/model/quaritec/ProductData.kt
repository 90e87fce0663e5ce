package com.renreren.mahaepay_aeps.ui.model.quaritec

import android.os.Parcelable
import com.renreren.model.VirtualType
import kotlinx.parcelize.Parcelize

/**
 * The product chosen for checkout: price is the discounted price, quantity the count chosen, min
 * and max the allowed quantity bounds as received.
 */
@Parcelize
data class ProductData(
    val productId: String,
    val price: String,
    val quantity: Int,
    val categoryId: String,
    val title: String,
    val logoUrl: String,
    val subTitle: String,
    val virtual: VirtualType,
    val min: String,
    val max: String,
) : Parcelable
