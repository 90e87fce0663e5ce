/*
 * Carries a customer's mobile, transaction and request numbers plus vehicle, filter, product and
 * amount fields between Android components as a Parcelable. A customerId of zero marks a new
 * customer: action() then yields "ADD" and customer() an empty string. The Parcel constructor
 * reads fields back in exactly the order writeToParcel writes them, and CREATOR builds instances
 * through that constructor.
 */
package com.renreren.mahaepay_aeps.ui.model.taltazo

import android.os.Parcel
import android.os.Parcelable

import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation

data class TaltazoDataPayload(
    val mobile: String,
    val transactionNumber: String,
    val requestNumber: String,
    var customerId: Int,
    var userOperation: TaltazoCustomerOperation = TaltazoCustomerOperation.UPDATE,
    var customerMasterId: Int = 0,
    var vrn: String = "",
    var filterType: String = "",
    var filterValue: String = "",
    var productMasterId: String = "",
    var productId: String = "",
    var minimumBalance: String = "",
    var securityAmount: String = "",
    var issueAmount: String = ""
): Parcelable{
     /**
      * Example: customerId 0 gives "ADD" and 17 gives "UPDATE"; userOperation plays no part here.
      */
     fun action(): String {
        if (customerId == 0)
            return "ADD"
        return "UPDATE"
    }

    /**
     * Only a zero id yields an empty string; any other id, such as 17, comes back as its decimal
     * text "17".
     */
    fun customer(): String {
        if (customerId == 0)
            return ""
        return customerId.toString()
    }

    /**
     * Reads must follow writeToParcel's order and types exactly; userOperation is rebuilt from its
     * enum name with valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        TaltazoCustomerOperation.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(transactionNumber)
        parcel.writeString(requestNumber)
        parcel.writeInt(customerId)
        // Stored by name so the Parcel constructor can restore it with valueOf.
        parcel.writeString(userOperation.name)
        parcel.writeInt(customerMasterId)
        parcel.writeString(vrn)
        parcel.writeString(filterType)
        parcel.writeString(filterValue)
        parcel.writeString(productMasterId)
        parcel.writeString(productId)
        parcel.writeString(minimumBalance)
        parcel.writeString(securityAmount)
        parcel.writeString(issueAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaltazoDataPayload> {
        override fun createFromParcel(parcel: Parcel): TaltazoDataPayload {
            return TaltazoDataPayload(parcel)
        }

        override fun newArray(size: Int): Array<TaltazoDataPayload?> {
            return arrayOfNulls(size)
        }
    }
}
