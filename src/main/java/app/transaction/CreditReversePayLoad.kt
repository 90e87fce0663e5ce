/*
 * Carries the fields of a reverse-credit request between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must keep one field order, and CREATOR rebuilds
 * instances from that Parcel.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable

/**
 * The nullable Int ids are parcelled as a presence flag followed by the value, and the non-null
 * Strings are read back with !!.
 */
data class CreditReversePayLoad(
    val userId: Int?,
    val mId: Int?,
    var action: String,
    val retailerId: String?,
    val transactionOrderDate: String,
    var creditAmount: String,
    val transactionOrderId: String,
    var orderid: String? = "",
    var otp: String? = ""

) : Parcelable {

    // Reads the fields in the order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /** The form the reverse-credit screens build: named maUserId/orderId, the order id before its date. */
    constructor(
        userId: Int, maUserId: Int, action: String, retailerId: String?, transactionOrderId: String,
        transactionOrderDate: String, creditAmount: String, orderId: String? = null, otp: String? = null
    ) : this(userId as Int?, maUserId as Int?, action, retailerId, transactionOrderDate, creditAmount, transactionOrderId, orderId, otp)

    /**
     * Aliases mId and orderid under the names the secondary constructor takes.
     */
    val maUserId: Int? get() = mId

    val orderId: String? get() = orderid

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value, so a userId of 7 is written as 1 then 7
        // and a null one as 0; the reader checks this flag first.
        if(userId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(userId)
        }
        if(mId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(mId)
        }
        // The Strings follow in the exact order the Parcel constructor reads them, so reordering
        // either side shifts every later field.
        out.writeString(action)
        out.writeString(retailerId)
        out.writeString(transactionOrderDate)
        out.writeString(creditAmount)
        out.writeString(transactionOrderId)
        out.writeString(orderid)
        out.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it is exposed as the static field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CreditReversePayLoad> {
        override fun createFromParcel(parcel: Parcel): CreditReversePayLoad {
            return CreditReversePayLoad(parcel)
        }

        override fun newArray(size: Int): Array<CreditReversePayLoad?> {
            return arrayOfNulls(size)
        }
    }
}
