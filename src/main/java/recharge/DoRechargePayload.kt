/*
 * Carries every input of one recharge request as a Parcelable value, so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and with the same types. Int fields go through writeInt/readInt and all
 * other fields through writeString/readString.
 */
package recharge

import android.os.Parcel
import android.os.Parcelable

data class DoRechargePayload(
    val mid: Int,
    val userId: Int,
    val amount: String,
    var pin: String?,
    val mobile: String,
    val amountValidation: String,
    val billerMasterId: Int,
    val billerName: String,
    var aggregatorOrderId: String,
    val type: String,
    val circleName: String,
    val planDescription: String,
    val planName: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DoRechargePayload> = object : Parcelable.Creator<DoRechargePayload> {

            override fun createFromParcel(parcel: Parcel): DoRechargePayload {
                // Arguments are read in exactly the order writeToParcel writes them. pin is the
                // only field read without !!, so a null pin survives the round trip. Each other
                // string is non-null on write, so its !! holds for parcels produced by
                // writeToParcel.
                return DoRechargePayload(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Gives an array of the requested size filled with nulls, as Parcelable.Creator
            // expects for typed arrays.
            override fun newArray(size: Int): Array<DoRechargePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reordering here must be mirrored in createFromParcel, or fields will be read into the
     * wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mid)
        out.writeInt(userId)
        out.writeString(amount)
        out.writeString(pin)
        out.writeString(mobile)
        out.writeString(amountValidation)
        out.writeInt(billerMasterId)
        out.writeString(billerName)
        out.writeString(aggregatorOrderId)
        out.writeString(type
        )
        out.writeString(circleName
        )
        out.writeString(planDescription
        )
        out.writeString(planName
        )
    }
}
