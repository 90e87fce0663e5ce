package com.renreren.mahaepay_aeps.ui.model.bbps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Selected BBPS category and name.
 */
@Parcelize
data class SelectedBbps(
    val cat: String,
    val name: String,
) : Parcelable
