/*
 * Holds one tag's status as display-ready fields, with vehDesc the only nullable one; @Parcelize
 * generates its Parcel writing and reading.
 */
package com.renreren.mahaepay_aeps.ui.model.taltazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiTagStatus(
    val availableBal: String,
    val customerId: String,
    val customerName: String,
    val customerType: String,
    val customerMasterId: String,
    val mobileNumber: String,
    val regDate: String,
    val tagId: String,
    val vehClass: String,
    val vehDesc: String?,
    val vehicleStatus: String,
    val vrn: String
) : Parcelable
