/*
 * Carries the data for a DMT refund request between Android components through a hand-written
 * Parcelable. writeToParcel writes three strings, a presence flag plus value for the nullable Int,
 * three more strings, then a presence flag plus 1/0 for the nullable Boolean. createFromParcel
 * reads the same fields in the same order, so any field added or moved must change both methods
 * together.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults fill only omitted arguments; a parcel round trip restores what was written, so
 * maTransfersId = null comes back null, not 0.
 */
data class DmtRefundPayloadUiModel (
    val uic: String?,
    val mobileNumber: String?,
    val sessionRQ: String?,
    val maTransfersId: Int? = 0,
    val orderId: String? = "",
    val otp: String? = "",
    val action: String? = "",
    val renrerenOtp: Boolean? = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DmtRefundPayloadUiModel> = object : Parcelable.Creator<DmtRefundPayloadUiModel> {
            override fun createFromParcel(parcel: Parcel): DmtRefundPayloadUiModel {
                // The renrerenOtp read uses the same flag scheme as maTransfersId; a stored 1
                // becomes true and 0 false.
                return DmtRefundPayloadUiModel(
                    uic = parcel.readString(),
                    mobileNumber = parcel.readString(),
                    sessionRQ = parcel.readString(),
                    // A leading 0 marks a null value; otherwise the value follows
                    maTransfersId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    orderId = parcel.readString(),
                    otp = parcel.readString(),
                    action = parcel.readString(),
                    renrerenOtp = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<DmtRefundPayloadUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(uic)
        parcelOut.writeString(mobileNumber)
        parcelOut.writeString(sessionRQ)
        if (maTransfersId == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            parcelOut.writeInt(maTransfersId)
        }
        parcelOut.writeString(orderId)
        parcelOut.writeString(otp)
        parcelOut.writeString(action)
        if (renrerenOtp == null) {
            parcelOut.writeInt(0)
        } else {
            parcelOut.writeInt(1)
            // After the flag, true is written as 1 and false as 0, so null takes one int and a
            // non-null value two.
            parcelOut.writeInt(if (renrerenOtp) 1 else 0)
        }
    }
}
