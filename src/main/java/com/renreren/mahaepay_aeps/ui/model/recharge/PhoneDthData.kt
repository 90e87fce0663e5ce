/*
 * Holds one recharge choice (circle, operator, mobile, optional biller details and a type string)
 * and flattens it into an Android Parcel so it can pass between components. The Parcel constructor
 * must read values in exactly the order writeToParcel writes them. CREATOR gives the framework
 * both the single-object and the array factory.
 */
package com.renreren.mahaepay_aeps.ui.model.recharge

import android.os.Parcel
import android.os.Parcelable

data class PhoneDthData(
    var circle: String,
    var circleId: Int,
    var logoUrl: String,
    val mobile: String,
    var operatorId: Int,
    var operatorName: String,
    var amountValidation: String?,
    var billerMasterId: Int?,
    var billerName: String?,
    var type: String
) : Parcelable {
    /**
     * The non-null String fields are read with !!, so if a parcel holds null at one of those
     * positions, reading it throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        // a zero flag marks a missing billerMasterId; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(circle)
        parcel.writeInt(circleId)
        parcel.writeString(logoUrl)
        parcel.writeString(mobile)
        parcel.writeInt(operatorId)
        parcel.writeString(operatorName)
        parcel.writeString(amountValidation)
        // The local copy lets the nullable var be smart-cast to Int. For example, 7 is written as
        // flag 1 followed by 7, and null is written as a lone 0.
        val billerMasterId = billerMasterId
        if (billerMasterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(billerMasterId)
        }
        parcel.writeString(billerName)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneDthData> {
        override fun createFromParcel(parcel: Parcel): PhoneDthData {
            return PhoneDthData(parcel)
        }

        override fun newArray(size: Int): Array<PhoneDthData?> {
            return arrayOfNulls(size)
        }
    }
}
