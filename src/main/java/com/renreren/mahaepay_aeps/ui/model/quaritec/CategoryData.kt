package com.renreren.mahaepay_aeps.ui.model.quaritec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product category opened from the Quaritec home screen.
 */
@Parcelize
data class CategoryData(
    val categoryId: String,
    val title: String,
    val logoUrl: String,
    val subTitle: String,
) : Parcelable
