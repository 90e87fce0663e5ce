/*
 * Holds the arguments of a cash-withdrawal request as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel must list the ten fields in the same order, with mid and userId as Ints
 * and the rest as strings.
 */
package cashwithdrawal

import android.os.Parcel
import android.os.Parcelable

data class CashWithdrawalPayload(

    var handler: String,
    val amount: String,
    val bankId: String?,
    var orderId: String,
    val mid: Int,
    val paymentMode: String,
    val userId: Int,
    var otp: String?,
    var otpOrderId: String?,
    var upi: String?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(handler)
        out.writeString(amount)
        out.writeString(bankId)
        out.writeString(orderId)
        out.writeInt(mid)
        out.writeString(paymentMode)
        out.writeInt(userId)
        out.writeString(otp)
        out.writeString(otpOrderId)
        out.writeString(upi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashWithdrawalPayload> {
        /**
         * handler, amount, orderId and paymentMode are non-null properties, so their readString
         * results are asserted with !!. A null in the parcel at any of those positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CashWithdrawalPayload {
            return CashWithdrawalPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CashWithdrawalPayload?> {
            return arrayOfNulls(size)
        }
    }
}
