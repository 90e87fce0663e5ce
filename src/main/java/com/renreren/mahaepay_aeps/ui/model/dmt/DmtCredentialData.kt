/*
 * Holds a remitter's session details for the DMT flow: session value, uic, mobile number, name,
 * order id, onboarding id and KYC status. It implements Parcelable by hand so an instance can be
 * passed between Android components.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

data class DmtCredentialData(
    val sessionRQ: String? = "",
    var uic: String? = "",
    val mobileNumber: String? = "",
    var remitterName: String? = null,
    var orderId: String? = null,
    var maBankOnBoardingId: Int? = null,
    var kycStatus: String? = null,
) : Parcelable {

    /**
     * Fields are written in constructor order because createFromParcel hands its reads to the
     * constructor by position, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionRQ)
        parcel.writeString(uic)
        parcel.writeString(mobileNumber)
        parcel.writeString(remitterName)
        parcel.writeString(orderId)
        // A presence marker precedes the optional id; 0 means null
        val boardingId = maBankOnBoardingId
        if (boardingId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boardingId)
        }
        parcel.writeString(kycStatus)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DmtCredentialData> {
        override fun createFromParcel(parcel: Parcel): DmtCredentialData {
            // Reads run in the same order as the writes. For the onboarding id, a marker of 1
            // followed by 42 yields 42, while a lone 0 yields null and no second int is read.
            return DmtCredentialData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DmtCredentialData?> {
            return arrayOfNulls(size)
        }
    }
}
