/*
 * Holds one credit request decision (user ids, approved amount, request id, status and OTP values)
 * and flattens it into an Android Parcel and back. The approve/reject call and both OTP send calls
 * in this package take this type as input. Only otpValue and otpOrderId can change after
 * construction.
 */
package credit2

import android.os.Parcel
import android.os.Parcelable

data class ApproveRejectCreditRequestPayload(
    val maUserId: Int?,
    val userId: Int?,
    val amountApproved: String?,
    val maRequestCreditId: String?,
    val creditRequestStatus: String?,
    var otpValue: String?,
    var otpOrderId: String?,
) : Parcelable {
    // Each nullable Int is preceded by a flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    /**
     * Writes must follow the order the Parcel constructor reads them: a flag and value for each
     * id, then the five strings. For example, maUserId 5 writes 1 then 5, while null writes only
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maUserId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(amountApproved)
        parcel.writeString(maRequestCreditId)
        parcel.writeString(creditRequestStatus)
        parcel.writeString(otpValue)
        parcel.writeString(otpOrderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApproveRejectCreditRequestPayload> {
        override fun createFromParcel(parcel: Parcel): ApproveRejectCreditRequestPayload {
            return ApproveRejectCreditRequestPayload(parcel)
        }

        /**
         * The slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<ApproveRejectCreditRequestPayload?> {
            return arrayOfNulls(size)
        }
    }

}
