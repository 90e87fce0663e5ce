/*
 * Holds the values an embedded page needs: balance, a transaction master id, partner ids, posting,
 * salt, OTP fields and two URLs. The values travel through a Parcel in declaration order. adminUrl
 * is the only non-null field.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

import android.os.Parcel
import android.os.Parcelable

data class IframeData(
    val balance: String?,
    val maTransactionMasterId: Int?,
    val partnerId: String?,
    val partnerTxnId: String?,
    val posting: String?,
    val salt: String?,
    val sendOtp: String?,
    val verifyOtp: String?,
    val adminUrl: String,
    val iframeUrl: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IframeData> {
        override fun createFromParcel(parcel: Parcel): IframeData {
            // Arguments are positional, so they must follow the write order in writeToParcel
            // exactly. For the nullable id, a value of 42 is stored as 1 then 42, and null is
            // stored as a single 0.
            return IframeData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<IframeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        // Presence flag followed by the value, matching createFromParcel
        if (maTransactionMasterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maTransactionMasterId)
        }
        parcel.writeString(partnerId)
        parcel.writeString(partnerTxnId)
        parcel.writeString(posting)
        parcel.writeString(salt)
        parcel.writeString(sendOtp)
        parcel.writeString(verifyOtp)
        // createFromParcel reads this value with !!, so it must never be written as null.
        parcel.writeString(adminUrl)
        parcel.writeString(iframeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
