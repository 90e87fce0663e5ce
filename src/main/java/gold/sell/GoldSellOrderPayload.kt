/*
 * Holds every field of a gold sell order and lets Android pass it between components in a Parcel.
 * writeToParcel writes the two ints and then sixteen strings in constructor order.
 * CREATOR.createFromParcel reads them back in that same order into the constructor's positional
 * arguments. A Parcel carries no field names, so adding, removing or reordering a property means
 * changing both methods together; otherwise values land in the wrong fields.
 */
package gold.sell

data class GoldSellOrderPayload(
    var mid: Int,
    var userId: Int,
    var sellType: String,
    var securityPin: String?,
    var extCustomerId: String?,
    var bullionId: String?,
    var bullionName: String?,
    var ratePerGram: String?,
    var weightInGrams: String?,
    var totalOrderAmount: String?,
    var rateTypeValue: String?,
    var rateId: String?,
    var customerName: String?,
    var customerMobile: String?,
    var bullionShortName: String?,
    var purityDisplayValue: String?,
    var purityValue: String?,
    var extAgentId: String?
) :android.os.Parcelable{
    /**
     * sellType is the only non-null string, so it is always written as a real string, which is
     * what lets the reader unwrap it with !!.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeInt(mid)
        out.writeInt(userId)
        out.writeString(sellType)
        out.writeString(securityPin)
        out.writeString(extCustomerId)
        out.writeString(bullionId)
        out.writeString(bullionName)
        out.writeString(ratePerGram)
        out.writeString(weightInGrams)
        out.writeString(totalOrderAmount)
        out.writeString(rateTypeValue)
        out.writeString(rateId)
        out.writeString(customerName)
        out.writeString(customerMobile)
        out.writeString(bullionShortName)
        out.writeString(purityDisplayValue)
        out.writeString(purityValue)
        out.writeString(extAgentId)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, which naming
     * the companion object supplies.
     */
    companion object CREATOR : android.os.Parcelable.Creator<GoldSellOrderPayload> {
        override fun createFromParcel(parcel: android.os.Parcel): GoldSellOrderPayload {
            return GoldSellOrderPayload(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()

            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<GoldSellOrderPayload?> {
            return arrayOfNulls(size)
        }
    }
}
