/*
 * Describes the navigation action from the lead registration screen to the OTP screen, carrying a
 * phone number, an integer type and optional Aadhaar details. The arguments getter builds a new
 * Bundle on every read, so changes to a returned Bundle never reach this object.
 */
package app.lead.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import java.io.Serializable

data class ActionLeadRegFragmentToLeadOtpFragment(
    val phoneNumber: String?,
    val type : Int,
    val aadhaarDetails: ValidateAadhaarDetails? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_leadRegFragment_to_leadOtpFragment

    /** Phone number, Aadhaar details and type as navigation arguments. */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            when {
                // The branch is chosen from the class of ValidateAadhaarDetails, not from the
                // value, so a null aadhaarDetails is still stored as a null entry under the same
                // key.
                Parcelable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java) -> {
                    result.putParcelable("aadhaarDetails", this.aadhaarDetails as Parcelable?)
                }

                Serializable::class.java.isAssignableFrom(ValidateAadhaarDetails::class.java) -> {
                    result.putSerializable("aadhaarDetails", this.aadhaarDetails as Serializable?)
                }

                else -> {
                    // Reached only if that class is neither Parcelable nor Serializable, and then
                    // it throws on every read of arguments rather than at construction.
                    throw UnsupportedOperationException(ValidateAadhaarDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            result.putInt("type", this.type)
            return result
        }

    override fun toString() =
        "ActionLeadRegFragmentToLeadOtpFragment(aadhaarDetails=$aadhaarDetails, phoneNumber=$phoneNumber, type=$type)"
}
