package com.renreren.mahaepay_aeps.ui.model.quaritec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery address handed to the address form for editing.
 */
@Parcelize
data class AddressesData(
    val address: String,
    val addressId: Int,
    val email: String,
    val name: String,
    val phone: String,
    val pincode: String,
    val state: String,
    val stateId: String,
    val city: String,
) : Parcelable
