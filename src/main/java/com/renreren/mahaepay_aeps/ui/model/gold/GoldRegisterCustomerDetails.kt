/*
 * Holds one gold customer's registration details (identity, contact, address, bank, nominee,
 * guardian, document and agent fields) as 27 nullable strings that can be passed through an
 * Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back positionally in that same order, which CREATOR uses to rebuild instances.
 */
package com.renreren.mahaepay_aeps.ui.model.gold

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string. Only goldCustomerId is read-only; the rest can be
 * filled in after construction.
 */
data class GoldRegisterCustomerDetails(
    val goldCustomerId: String? = "",
    var customerName: String? = "",
    var extCustomerId: String? = "",
    var dob: String? = "",
    var gender: String? = "",
    var mobile: String? = "",
    var email: String? = "",
    var userStatus: String? = "",
    var addressLineOne: String? = "",
    var addressLineTwo: String? = "",
    var addressLineThree: String? = "",
    var bankName: String? = "",
    var accountName: String? = "",
    var accountNo: String? = "",
    var ifscCode: String? = "",
    var branchName: String? = "",
    var upiAddress: String? = "",
    var nomineeName: String? = "",
    var nomineeMobile: String? = "",
    var nomineeRelation: String? = "",
    var guardianName: String? = "",
    var guardianMobile: String? = "",
    var guardianRelation: String? = "",
    var documentId: String? = "",
    var documentType: String? = "",
    var extAgentId: String? = "",
    var extBranchId: String? = ""
) : Parcelable {
    /**
     * Reads strictly by position, so this list must stay in the same order as writeToParcel. A
     * field added, removed or moved on only one side shifts every later value into the wrong
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Zero means no flags such as CONTENTS_FILE_DESCRIPTOR, since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as null and comes back null, not as the empty-string default. flags
     * is not consulted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goldCustomerId)
        out.writeString(customerName)
        out.writeString(extCustomerId)
        out.writeString(dob)
        out.writeString(gender)
        out.writeString(mobile)
        out.writeString(email)
        out.writeString(userStatus)
        out.writeString(addressLineOne)
        out.writeString(addressLineTwo)
        out.writeString(addressLineThree)
        out.writeString(bankName)
        out.writeString(accountName)
        out.writeString(accountNo)
        out.writeString(ifscCode)
        out.writeString(branchName)
        out.writeString(upiAddress)
        out.writeString(nomineeName)
        out.writeString(nomineeMobile)
        out.writeString(nomineeRelation)
        out.writeString(guardianName)
        out.writeString(guardianMobile)
        out.writeString(guardianRelation)
        out.writeString(documentId)
        out.writeString(documentType)
        out.writeString(extAgentId)
        out.writeString(extBranchId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoldRegisterCustomerDetails> {
            override fun createFromParcel(parcel: Parcel): GoldRegisterCustomerDetails {
                return GoldRegisterCustomerDetails(parcel)
            }

            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<GoldRegisterCustomerDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
