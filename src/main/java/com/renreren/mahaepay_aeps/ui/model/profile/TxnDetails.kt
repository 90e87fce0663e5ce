package com.renreren.mahaepay_aeps.ui.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A khata transaction opened for editing; date is yyyy-MM-dd.
 */
@Parcelize
data class TxnDetails(
    val maKbTransactionMasterId: Int,
    val amount: String?,
    val description: String?,
    val image: String?,
    val date: String,
) : Parcelable
