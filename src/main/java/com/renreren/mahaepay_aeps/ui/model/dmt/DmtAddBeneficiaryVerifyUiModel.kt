/*
 * Holds the details of a beneficiary being added and verified for a money transfer, and flattens
 * them into an Android Parcel so they can move between components. writeToParcel and
 * Creator.createFromParcel write and read fields by position in constructor order. Adding,
 * removing or reordering a property therefore needs the same change in both. Booleans travel as
 * ints, and the nullable Int is preceded by a presence flag.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

/**
 * The first eleven properties must be supplied and cannot be reassigned, apart from bankVerify,
 * which defaults to false. The later ones have defaults (empty strings, true or zero), and all but
 * beneMobileNumber can be changed after construction.
 */
data class DmtAddBeneficiaryVerifyUiModel(
    val beneficiaryName: String,
    val maBankMasterId: Int,
    val accountNumber: String,
    val mobileNumber: String,
    val ifscCode: String,
    val uic: String,
    val relationship: String,
    val bankVerify: Boolean = false,
    val maBankVerificationId: Int,
    val aggregatorOrderId: String,
    val sessionRQ: String,

    val beneMobileNumber: String? = "",
    var maBeneficiariesId: String? = "",
    var orderid: String? = "",
    var otp: String? = "",
    var otpRequired: Boolean = true,
    var verificationMessage: String? = "",
    var bankStatus: String? = "",
    var maBeneVerificationId: Int? = 0,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beneficiaryName)
        parcel.writeInt(maBankMasterId)
        parcel.writeString(accountNumber)
        parcel.writeString(mobileNumber)
        parcel.writeString(ifscCode)
        parcel.writeString(uic)
        parcel.writeString(relationship)
        // Parcel is given 1 for true and 0 for false. Reading treats any nonzero value as true.
        parcel.writeInt(if (bankVerify) 1 else 0)
        parcel.writeInt(maBankVerificationId)
        parcel.writeString(aggregatorOrderId)
        parcel.writeString(sessionRQ)
        parcel.writeString(beneMobileNumber)
        parcel.writeString(maBeneficiariesId)
        parcel.writeString(orderid)
        parcel.writeString(otp)
        parcel.writeInt(if (otpRequired) 1 else 0)
        parcel.writeString(verificationMessage)
        parcel.writeString(bankStatus)
        // A value of 42 is written as 1 then 42, while null is written as a single 0.
        maBeneVerificationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DmtAddBeneficiaryVerifyUiModel> {
        override fun createFromParcel(parcel: Parcel): DmtAddBeneficiaryVerifyUiModel {
            // Strings through sessionRQ are read with !!, so a null in one of those slots throws
            // NullPointerException. The nullable strings after it are passed through as read.
            return DmtAddBeneficiaryVerifyUiModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                // A leading flag tells whether the verification id was written
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<DmtAddBeneficiaryVerifyUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DmtAddBeneficiaryVerifyUiModel> = Creator()
    }
}
