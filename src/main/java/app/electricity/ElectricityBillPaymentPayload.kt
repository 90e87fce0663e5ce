/*
 * Carries the fields an electricity bill payment needs across Android component boundaries as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the fields in the same
 * order and with the same types, because a Parcel stores no field names.
 */
package app.electricity

import android.os.Parcel
import android.os.Parcelable

data class ElectricityBillPaymentPayload(
    val maUserId: Int,
    val userId: Int,
    var pin: String?,
    val aggregatorOrderId: String,
    val stateName: String,
    val providerId: String,
    val providerName: String,
    val formData: String,
    val amount: String?
) : Parcelable {

    /**
     * The order is maUserId, then userId, then the seven strings as declared; pin and amount may
     * be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maUserId)
        parcel.writeInt(userId)
        parcel.writeString(pin)
        parcel.writeString(aggregatorOrderId)
        parcel.writeString(stateName)
        parcel.writeString(providerId)
        parcel.writeString(providerName)
        parcel.writeString(formData)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ElectricityBillPaymentPayload> {
        /**
         * Reads the values back in write order. The five non-null strings use !!, so a Parcel
         * holding null in any of those slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ElectricityBillPaymentPayload =
            ElectricityBillPaymentPayload(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ElectricityBillPaymentPayload?> = arrayOfNulls(size)
    }
}
