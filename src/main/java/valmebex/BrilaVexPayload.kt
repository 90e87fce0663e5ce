/*
 * Carries one request's ids, tag, vehicle, mobile, amount and pin across Android Parcel
 * boundaries. writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package valmebex

import android.os.Parcel
import android.os.Parcelable

data class BrilaVexPayload(
    val mid: Int,
    val userId: Int,
    val masterId: String,
    val tagId: String,
    val aggregatorOrderId: String,
    val vrnNumber: String,
    val mobileNumber: String,
    val amount: String,
    var pin: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrilaVexPayload> {
        override fun createFromParcel(parcel: Parcel): BrilaVexPayload {
            // Reads fields in exactly the order writeToParcel writes them, the two ints first. A
            // null in any string other than pin fails its !! with a NullPointerException.
            return BrilaVexPayload(
                mid = parcel.readInt(),
                userId = parcel.readInt(),
                masterId = parcel.readString()!!,
                tagId = parcel.readString()!!,
                aggregatorOrderId = parcel.readString()!!,
                vrnNumber = parcel.readString()!!,
                mobileNumber = parcel.readString()!!,
                amount = parcel.readString()!!,
                pin = parcel.readString())
        }

        override fun newArray(size: Int): Array<BrilaVexPayload?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes mid and userId as ints, then seven strings. pin may be null. Adding or reordering a
     * field needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(mid)
        writeInt(userId)
        writeString(masterId)
        writeString(tagId)
        writeString(aggregatorOrderId)
        writeString(vrnNumber)
        writeString(mobileNumber)
        writeString(amount)
        writeString(pin)
    }
}
