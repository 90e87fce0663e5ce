/*
 * Pairs a menu label and drawable resource id with a generic type tag.
 */
package com.renreren.mahaepay_aeps.ui.model.common

import androidx.annotation.DrawableRes

data class RenrerenMenu<T>(
    val name: String,
    @DrawableRes val icon: Int,
    val type: T
)
