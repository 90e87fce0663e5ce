/*
 * Parcelable money-transfer request. writeToParcel writes the fields in declaration order and
 * CREATOR reads them back in that same order, so both must change together. pin is mutable and may
 * be null.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable

data class SendMoneyPayload(
    val userId: Int,
    val mid: Int,
    val retailerId: Int,
    val amount: String,
    var pin: String?,
    val orderId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(mid)
        parcel.writeInt(retailerId)
        parcel.writeString(amount)
        parcel.writeString(pin)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMoneyPayload> {
        override fun createFromParcel(parcel: Parcel): SendMoneyPayload {
            // The reads must match the write order. A null amount or orderId throws here because
            // of !!.
            return SendMoneyPayload(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!,parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SendMoneyPayload?> {
            return arrayOfNulls(size)
        }
    }
}
