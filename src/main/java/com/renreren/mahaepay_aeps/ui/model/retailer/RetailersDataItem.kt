/*
 * Carries one retailer's amount, names, profile id and optional mobile number through an Android
 * Parcel. The Parcel constructor reads values in the same order writeToParcel writes them, and
 * CREATOR hands both to the framework.
 */
package com.renreren.mahaepay_aeps.ui.model.retailer

import android.os.Parcel
import android.os.Parcelable

data class RetailersDataItem(
    val amount: String,
    val company: String?,
    val fullName: String,
    val profileId: Int,
    val shortName: String?,
    val mobileNumber: String?
) : Parcelable {
    /**
     * Values are read back in write order; swapping any two lines in either method would shift
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(company)
        parcel.writeString(fullName)
        parcel.writeInt(profileId)
        parcel.writeString(shortName)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailersDataItem> {
        override fun createFromParcel(parcel: Parcel): RetailersDataItem {
            return RetailersDataItem(parcel)
        }

        override fun newArray(size: Int): Array<RetailersDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
