/*
 * Carries the fields of a send-OTP request as a Parcelable, so the payload can be passed between
 * Android components. writeToParcel writes the fields one by one, and Creator.createFromParcel
 * reads them back in the same sequence into the constructor. The CREATOR field is the entry point
 * Android uses to rebuild the object. The typealias at the end lets other code use the
 * CmsSendOtpPayload spelling for this same class.
 */
package app.cms

import android.os.Parcel
import android.os.Parcelable

data class CMSSendOtpPayload(
    val mid: Int,
    val userId: Int,
    val cmsMid: String,
    val cmsUserId: Int,
    val cmsMerchantOnBoardingId: Int,
    val amount: Int,
    val mobile: String,
    val bank: String,
    val cmsUniqueId: String,
    var securityPin: String,
    val clientId: String,
    val formData: String,
) : Parcelable {
    override fun describeContents(): Int {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0
    }

    /**
     * The write order must match the constructor argument order in createFromParcel exactly,
     * because a Parcel has no field names; moving one line here without changing the other would
     * shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mid)
        out.writeInt(userId)
        out.writeString(cmsMid)
        out.writeInt(cmsUserId)
        out.writeInt(cmsMerchantOnBoardingId)
        out.writeInt(amount)
        out.writeString(mobile)
        out.writeString(bank)
        out.writeString(cmsUniqueId)
        out.writeString(securityPin)
        out.writeString(clientId)
        out.writeString(formData)
    }

    class Creator : Parcelable.Creator<CMSSendOtpPayload> {
        override fun createFromParcel(parcel: Parcel): CMSSendOtpPayload {
            // Each readString()!! relies on writeToParcel having written a non-null string, which
            // the non-null String properties ensure; a null read would throw NullPointerException.
            return CMSSendOtpPayload(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CMSSendOtpPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMSSendOtpPayload> = Creator()
    }
}

/** The name the PIN step and the CMS amount screen use for this payload. */
typealias CmsSendOtpPayload = CMSSendOtpPayload
