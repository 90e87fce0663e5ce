/*
 * Bundles the mobile number, OTP, first and last name, session value, order id and an optional
 * customer-field JSON string for the login OTP verification step. Every property is a nullable
 * String, so it is parcelled as seven plain strings in a fixed order with no presence markers.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

import android.os.Parcel
import android.os.Parcelable

data class DmtLoginVerifyOtpUiModel(
    var mobileNumber: String?="",
    var otp: String? = null,
    var firstName: String? = "",
    var lastName: String?="",
    val sessionRQ: String? = "",
    val orderId:String? = "",
    val customerFieldJson:String? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor parameters, since createFromParcel passes its
     * reads by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(otp)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(sessionRQ)
        parcel.writeString(orderId)
        parcel.writeString(customerFieldJson)
    }

    companion object CREATOR : Parcelable.Creator<DmtLoginVerifyOtpUiModel> {
        override fun createFromParcel(parcel: Parcel): DmtLoginVerifyOtpUiModel {
            // Every argument is passed explicitly, so the constructor defaults never apply and a
            // written null reads back as null.
            return DmtLoginVerifyOtpUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DmtLoginVerifyOtpUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
