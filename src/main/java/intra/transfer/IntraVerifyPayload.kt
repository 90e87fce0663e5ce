/*
 * Holds the user ids and transfer fields that each intra transfer request is built from, and lets
 * them pass between Android components as a Parcelable. writeToParcel and createFromParcel must
 * keep the same order of two ints followed by seven strings. Otherwise values are read into the
 * wrong properties.
 */
package intra.transfer

import android.os.Parcel
import android.os.Parcelable

data class IntraVerifyPayload(
    val userId: Int,
    val maUserId: Int,
    val mobile: String? = "",
    var amount: String? = "",
    var source: String? = "",
    var verifyType: String? = "",
    var verifyTypeValue: String? = "",
    var correspondingId: String? = "",
    val aggregatorOrderId: String? = ""
) : Parcelable {

    /**
     * Nullable strings are written as they are, so a null comes back as null, not as the ""
     * default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeInt(maUserId)
        out.writeString(mobile)
        out.writeString(amount)
        out.writeString(source)
        out.writeString(verifyType)
        out.writeString(verifyTypeValue)
        out.writeString(correspondingId)
        out.writeString(aggregatorOrderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin emits the static CREATOR field Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<IntraVerifyPayload> {
        override fun createFromParcel(parcel: Parcel): IntraVerifyPayload {
            return IntraVerifyPayload(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IntraVerifyPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Prints the two ids under the short keys uid and mId. Every other field appears under its own
     * name.
     */
    override fun toString(): String {
        return "IntraVerifyPayload(uid=$userId, mId=$maUserId, mobile=$mobile, amount=$amount, " + "source=$source, verifyType=$verifyType, verifyTypeValue=$verifyTypeValue, " + "correspondingId=$correspondingId, aggregatorOrderId=$aggregatorOrderId)"
    }
}
