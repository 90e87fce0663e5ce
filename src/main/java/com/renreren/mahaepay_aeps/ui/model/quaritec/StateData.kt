package com.renreren.mahaepay_aeps.ui.model.quaritec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The state picked in StateActivity, handed back to the address form. */
@Parcelize
data class StateData(
    val stateId: String,
    val state: String,
) : Parcelable
