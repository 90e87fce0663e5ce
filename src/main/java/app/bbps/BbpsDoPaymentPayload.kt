/*
 * Carries the details of one bill payment across Android component boundaries: user and merchant
 * ids, action and transaction type, order id, provider and utility, and the payment request id,
 * plus pin, amount and surcharge, which start as null and can be set later. The secondary
 * constructor reads fields back in exactly the order writeToParcel writes them, and CREATOR hands
 * that constructor to the Parcel machinery.
 */
package app.bbps

import android.os.Parcel
import android.os.Parcelable

data class BbpsDoPaymentPayload(
    val userId: Int,
    val mid: Int,
    val actionType: String,
    val mobileNumber: String,
    val transactionType: String,
    val orderId: String,
    val remarks: String,
    val providerId: String,
    val providerName: String,
    val utilityId: String,
    val utilityName: String,
    val makePaymentRequestId: Int,
    var pin: String? = null,
    var amount: String? = null,
    var surcharge: String? = null,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so a new field must sit at the same position
     * in both; the !! reads throw if a required string comes back null, while the last three stay
     * nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(mid)
        parcel.writeString(actionType)
        parcel.writeString(mobileNumber)
        parcel.writeString(transactionType)
        parcel.writeString(orderId)
        parcel.writeString(remarks)
        parcel.writeString(providerId)
        parcel.writeString(providerName)
        parcel.writeString(utilityId)
        parcel.writeString(utilityName)
        parcel.writeInt(makePaymentRequestId)
        parcel.writeString(pin)
        parcel.writeString(amount)
        parcel.writeString(surcharge)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BbpsDoPaymentPayload> = object : Parcelable.Creator<BbpsDoPaymentPayload> {
            override fun createFromParcel(parcel: Parcel): BbpsDoPaymentPayload {
                return BbpsDoPaymentPayload(parcel)
            }

            override fun newArray(size: Int): Array<BbpsDoPaymentPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
