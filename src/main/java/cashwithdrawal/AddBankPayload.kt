/*
 * Carries the fields of a bank-account add request as an Android Parcelable so it can be passed
 * between components. writeToParcel writes the two Int ids and then twelve nullable strings.
 * CREATOR.createFromParcel reads them back by position into the constructor in the same order. Any
 * field that is added, removed or moved must change both sides together.
 */
package cashwithdrawal

import android.os.Parcel
import android.os.Parcelable

data class CWLAddBankPayload(
    val maUserId: Int,
    val userId: Int,
    val mobileNumber: String?,
    val bankName: String?,
    val accountType: String?,
    val accountNo: String?,
    val accountName: String?,
    val ifscCode: String?,
    val upiID: String?,
    val bankStatus: String?,
    var action: String?,
    val reAccountNumber: String?,
    var orderId: String?,
    var otp: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maUserId)
        out.writeInt(userId)
        out.writeString(mobileNumber)
        out.writeString(bankName)
        out.writeString(accountType)
        out.writeString(accountNo)
        out.writeString(accountName)
        out.writeString(ifscCode)
        out.writeString(upiID)
        out.writeString(bankStatus)
        out.writeString(action)
        out.writeString(reAccountNumber)
        out.writeString(orderId)
        out.writeString(otp)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Android framework to find it. Plain readString
     * calls keep nulls, which matches the nullable String fields.
     */
    companion object CREATOR : Parcelable.Creator<CWLAddBankPayload> {
        override fun createFromParcel(parcel: Parcel): CWLAddBankPayload {
            return CWLAddBankPayload(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CWLAddBankPayload?> {
            return arrayOfNulls(size)
        }
    }
}
