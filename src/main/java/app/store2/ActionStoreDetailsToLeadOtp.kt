/*
 * Describes the navigation from the store details screen to the lead OTP screen, carrying Aadhaar
 * details, a phone number and an integer type. Each read of arguments builds a new Bundle, packing
 * the details as Parcelable or Serializable after a class check made at run time.
 */
package app.store2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import java.io.Serializable

class ActionStoreDetailsToLeadOtp(
        private val aadhaarDetails: ValidateAadhaarDetails?,
        private val phoneNumber: String?,
        private val type: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_storeDetailsFragment_to_leadOtpFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phoneNumber", phoneNumber)
            // The check looks at the class, not the value, so a null aadhaarDetails is still
            // stored under its key.
            if (Parcelable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java)) {
                result.putParcelable("aadhaarDetails", aadhaarDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java)) {
                result.putSerializable("aadhaarDetails", aadhaarDetails as Serializable?)
            } else {
                // Reached only if ValidateAadhaarDetails implements neither interface, and then
                // every read of arguments throws.
                throw UnsupportedOperationException(
                    ValidateAadhaarDetails::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
            result.putInt("type", type)
            return result
        }

        override fun toString(): String = "ActionStoreDetailsFragmentToLeadOtpFragment(aadhaarDetails=" +
                "$aadhaarDetails, phoneNumber=$phoneNumber, type=$type)"

        /**
         * Two instances are equal when their details, phone number and type all match.
         */
        override fun equals(other: Any?): Boolean = if (this === other) {
            true
        } else if (other !is app.store2.ActionStoreDetailsToLeadOtp) {
            false
        } else {
            if (aadhaarDetails != other.aadhaarDetails) {
                false
            } else if (phoneNumber != other.phoneNumber) {
                false
            } else type == other.type
        }

        /**
         * A null field adds 0, so null details, a null phone and type 2 give (0 * 31 + 0) * 31 + 2
         * = 2.
         */
        override fun hashCode(): Int =
            ((aadhaarDetails?.hashCode() ?: 0) * 31 + (phoneNumber?.hashCode() ?: 0)) * 31 + type
    }
