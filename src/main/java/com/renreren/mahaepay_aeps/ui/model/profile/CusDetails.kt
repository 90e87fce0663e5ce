package com.renreren.mahaepay_aeps.ui.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A khata customer; flag and finalAmount are the balance side and amount, known only on the
 * profile screen.
 */
@Parcelize
data class CusDetails(
    val name: String?,
    val mobile: String?,
    val email: String?,
    val image: String?,
    val uuID: String?,
    val flag: String? = null,
    val finalAmount: String? = null,
) : Parcelable
