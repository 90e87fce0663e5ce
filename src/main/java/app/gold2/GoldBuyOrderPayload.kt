/*
 * Holds one gold buy order as mutable fields: two integer ids, then 25 nullable strings for
 * prices, taxes, customer and bullion details and the security PIN. Android Parcelable support
 * lets it be passed between components. writeToParcel writes the fields in one fixed order, and
 * CREATOR reads them back positionally into the constructor. The write order, the read order and
 * the constructor's parameter order must stay identical, or values shift silently into the wrong
 * fields.
 */
package app.gold2

import android.os.Parcel
import android.os.Parcelable

data class GoldBuyOrderPayload(
    var mid: Int,
    var userId: Int,
    var extCustomerId: String?,
    var buyTypeValue: String?,
    var bullionId: String?,
    var bullionName: String?,
    var ratePerGram: String?,
    var weightInGrams: String?,
    var amountToBuy: String?,
    var actualAmount: String?,
    var totalGstTaxRate: String?,
    var totalOrderAmount: String?,
    var rateTypeValue: String?,
    var rateId: String?,
    var sTaxName: String?,
    var sTaxPercent: String?,
    var sTaxCode: String?,
    var cTaxPercent: String?,
    var cTaxCode: String?,
    var cTaxName: String?,
    var customerName: String?,
    var customerMobile: String?,
    var extAgentId: String?,
    var bullionShortName: String?,
    var purityDisplayValue: String?,
    var purityValue: String?,
    var securityPin: String?
) : Parcelable {

    /**
     * writeString accepts null, and the matching readString returns null, so nullable fields
     * round-trip unchanged. Note that cTaxPercent comes before cTaxCode and cTaxName here, just as
     * it does in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mid)
        parcel.writeInt(userId)
        parcel.writeString(extCustomerId)
        parcel.writeString(buyTypeValue)
        parcel.writeString(bullionId)
        parcel.writeString(bullionName)
        parcel.writeString(ratePerGram)
        parcel.writeString(weightInGrams)
        parcel.writeString(amountToBuy)
        parcel.writeString(actualAmount)
        parcel.writeString(totalGstTaxRate)
        parcel.writeString(totalOrderAmount)
        parcel.writeString(rateTypeValue)
        parcel.writeString(rateId)
        parcel.writeString(sTaxName)
        parcel.writeString(sTaxPercent)
        parcel.writeString(sTaxCode)
        parcel.writeString(cTaxPercent)
        parcel.writeString(cTaxCode)
        parcel.writeString(cTaxName)
        parcel.writeString(customerName)
        parcel.writeString(customerMobile)
        parcel.writeString(extAgentId)
        parcel.writeString(bullionShortName)
        parcel.writeString(purityDisplayValue)
        parcel.writeString(purityValue)
        parcel.writeString(securityPin)
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoldBuyOrderPayload> = object : Parcelable.Creator<GoldBuyOrderPayload> {
            override fun createFromParcel(parcel: Parcel): GoldBuyOrderPayload {
                // The arguments are read in write order: the two readInt calls fill mid and
                // userId, and the 25 readString calls fill the strings from extCustomerId to
                // securityPin.
                return GoldBuyOrderPayload(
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

            // Returns an array of nulls of the requested size; the parcel framework fills the
            // entries.
            override fun newArray(size: Int): Array<GoldBuyOrderPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

}
