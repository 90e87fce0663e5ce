/*
 * Parcelable pair of key and value strings, the element type of CMSAmountParams extras.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayType(
    val key: String,
    val value: String,
) : Parcelable
