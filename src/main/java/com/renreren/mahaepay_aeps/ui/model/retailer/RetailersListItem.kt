/*
 * A four-field retailer entry (amount, company, full name, profile id) that round-trips through a
 * Parcel. The write order and the read order must match field for field.
 */
package com.renreren.mahaepay_aeps.ui.model.retailer

import android.os.Parcel
import android.os.Parcelable

data class RetailersListItem(val amount: String,
    val company: String?,
    val fullName: String,
    val profileId: Int) : Parcelable{
    /**
     * Only company is read without !!, which matches its nullable type; if amount or fullName
     * comes back null, reading throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(company)
        parcel.writeString(fullName)
        parcel.writeInt(profileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailersListItem> {
        override fun createFromParcel(parcel: Parcel): RetailersListItem {
            return RetailersListItem(parcel)
        }

        override fun newArray(size: Int): Array<RetailersListItem?> {
            return arrayOfNulls(size)
        }
    }
}
