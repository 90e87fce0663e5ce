/*
 * Carries the data for a DMT money transfer between Android components through a hand-written
 * Parcelable. writeToParcel writes the twelve string fields in declaration order, and
 * createFromParcel reads them back in that same order, so both lists must change together. All
 * fields except maBeneficiariesId are read with !!, so a null in any other position throws
 * NullPointerException when unparcelled; their non-null Kotlin types keep such nulls from being
 * written.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

/**
 * maBeneficiariesId is the only var and the only nullable field, so it can be changed after
 * construction and a null survives a round trip.
 */
data class DmtTransferPayloadUiModel (
    val amount: String,
    val totalAmount: String,
    val uic: String,
    val mobileNumber: String,
    var maBeneficiariesId: String? = "",
    val transferMode: String,
    val sessionRQ: String,
    val maBankTypeId: String,
    val transactionCharges: String = "",
    val transferList: String = "",
    val transactionId: String = "",
    val beneMobileNumber: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DmtTransferPayloadUiModel> =
            object : Parcelable.Creator<DmtTransferPayloadUiModel> {
                override fun createFromParcel(parcel: Parcel): DmtTransferPayloadUiModel {

                    // Reads must follow the write order; since every field is a string, swapping
                    // two lines here would silently exchange values such as amount and
                    // totalAmount.
                    return DmtTransferPayloadUiModel(
                        amount = parcel.readString()!!,
                        totalAmount = parcel.readString()!!,
                        uic = parcel.readString()!!,
                        mobileNumber = parcel.readString()!!,
                        maBeneficiariesId = parcel.readString(),
                        transferMode = parcel.readString()!!,
                        sessionRQ = parcel.readString()!!,
                        maBankTypeId = parcel.readString()!!,
                        transactionCharges = parcel.readString()!!,
                        transferList = parcel.readString()!!,
                        transactionId = parcel.readString()!!,
                        beneMobileNumber = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DmtTransferPayloadUiModel?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(amount)
        parcelOut.writeString(totalAmount)
        parcelOut.writeString(uic)
        parcelOut.writeString(mobileNumber)
        // writeString accepts null, and the matching read keeps it as null because it has no !!.
        parcelOut.writeString(maBeneficiariesId)
        parcelOut.writeString(transferMode)
        parcelOut.writeString(sessionRQ)
        parcelOut.writeString(maBankTypeId)
        parcelOut.writeString(transactionCharges)
        parcelOut.writeString(transferList)
        parcelOut.writeString(transactionId)
        parcelOut.writeString(beneMobileNumber)
    }
}
