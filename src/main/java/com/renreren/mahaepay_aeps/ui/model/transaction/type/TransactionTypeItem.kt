/*
 * Carries a transaction type's display name, type and code between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must keep the same three-string
 * order.
 */
package com.renreren.mahaepay_aeps.ui.model.transaction.type

import android.os.Parcel
import android.os.Parcelable

data class TransactionTypeItem(val displayName: String, val transactionType: String, val transactionTypeCode: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionTypeItem> {
        override fun createFromParcel(parcel: Parcel): TransactionTypeItem {
            return TransactionTypeItem(parcel)
        }

        override fun newArray(size: Int): Array<TransactionTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. A null string throws
     * NullPointerException through !!.
     */
    private constructor(parcel: Parcel) : this(displayName = parcel.readString()!!,
        transactionType = parcel.readString()!!,
        transactionTypeCode = parcel.readString()!!,
       )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(transactionType)
        out.writeString(transactionTypeCode)

    }

    override fun describeContents(): Int {
        return 0
    }
}
