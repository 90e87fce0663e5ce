/*
 * Carries the result of a DMT login OTP check (uic, remitter name and a nullable beneExists flag)
 * as a Parcelable.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

data class DmtLoginVerifyOtpResultUiModel(
    var uic:String="",
    var remitterName:String="",
    var beneExists: Boolean? = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uic)
        parcel.writeString(remitterName)
        // A presence marker precedes the optional flag; 0 means null
        val exists = beneExists
        if (exists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is written as an int after the presence marker, so true writes 1 then 1,
            // false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (exists) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DmtLoginVerifyOtpResultUiModel> {
        override fun createFromParcel(parcel: Parcel): DmtLoginVerifyOtpResultUiModel {
            // The `!!` matches the non-null String fields that writeToParcel always writes. A null
            // read in either slot would throw NullPointerException.
            return DmtLoginVerifyOtpResultUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DmtLoginVerifyOtpResultUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
