package com.renreren.mahaepay_aeps.ui.model.gold

import android.os.Parcel
import android.os.Parcelable

data class GoldOtpUserStatus(
    val extCustomerId: String?,
    val status: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null status throws
     * NullPointerException because of the !!.
     */
    constructor(parcelIn: Parcel) : this(parcelIn.readString(), parcelIn.readString()!!)

    /**
     * Write order must match the constructor's read order: extCustomerId, then status.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(extCustomerId)
        out.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<GoldOtpUserStatus> {
        override fun createFromParcel(parcel: Parcel): GoldOtpUserStatus {
            return GoldOtpUserStatus(parcel)
        }

        override fun newArray(size: Int): Array<GoldOtpUserStatus?> {
            return arrayOfNulls(size)
        }
    }
}
