/*
 * Rebuilds the OTP screen's arguments from a navigation Bundle. fromBundle treats phoneNumber and
 * type as optional, falling back to an empty string and -1. It requires aadhaarDetails and throws
 * IllegalArgumentException when that key is absent.
 */
package app.lead.otp

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import java.io.Serializable

data class LeadOtpFragmentArgs(
    val aadhaarDetails: ValidateAadhaarDetails?,
    val phoneNumber: String?,
    val type: Int = -1,
) {
    companion object {
        fun fromBundle(bundle: Bundle): LeadOtpFragmentArgs {
            // This is set before any read so the Bundle can resolve the details class when it
            // unmarshals it.
            bundle.setClassLoader(LeadOtpFragmentArgs::class.java.classLoader)
            // This stays an empty string when the key is missing, but becomes null if the key maps
            // to null.
            var phoneNumber: String? = ""
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
            }
            val aadhaarDetails: ValidateAadhaarDetails?
            if (!bundle.containsKey("aadhaarDetails")) {
                throw IllegalArgumentException("Required argument \"aadhaarDetails\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs against the class at runtime. If ValidateAadhaarDetails
                // implemented neither interface, reading would fail with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java)
                ) {
                    // A present key holding null gives null details, while a value of another type
                    // throws ClassCastException.
                    aadhaarDetails = bundle.get("aadhaarDetails") as ValidateAadhaarDetails?
                } else {
                    throw UnsupportedOperationException(
                        ValidateAadhaarDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            var type = -1
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type")
            }
            return LeadOtpFragmentArgs(aadhaarDetails, phoneNumber, type)
        }
    }
}
