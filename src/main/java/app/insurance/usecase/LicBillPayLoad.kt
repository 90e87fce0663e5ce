/*
 * Carries the fields of an insurance bill payment request so they can be written to an Android
 * Parcel and rebuilt from one. The secondary constructor reads values in exactly the order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package app.insurance.usecase

import android.os.Parcel
import android.os.Parcelable

data class LicBillPayLoad(
    val maUserId: Int,
    val userid: Int,
    var pin: String?,
    val amount: String?,
    val aggregatorOrderId: String,
    val providerId: String,
    val formData: String,

    ) : Parcelable {
    /**
     * Reads must mirror the order in writeToParcel. The last three strings are forced non-null
     * with !!, so a parcel holding null in those slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maUserId)
        parcel.writeInt(userid)
        parcel.writeString(pin)
        parcel.writeString(amount)
        parcel.writeString(aggregatorOrderId)
        parcel.writeString(providerId)
        parcel.writeString(formData)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LicBillPayLoad> {
        override fun createFromParcel(parcel: Parcel): LicBillPayLoad {
            return LicBillPayLoad(parcel)
        }

        override fun newArray(size: Int): Array<LicBillPayLoad?> {
            return arrayOfNulls(size)
        }
    }
}
