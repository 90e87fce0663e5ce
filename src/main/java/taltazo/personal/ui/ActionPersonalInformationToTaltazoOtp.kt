/*
 * Navigation directions from the personal-information screen to the Taltazo OTP screen, carrying
 * the mobile number, customer id and operation in a Bundle.
 */
package taltazo.personal.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import java.io.Serializable

data class ActionPersonalInformationToTaltazoOtp(
    val mobile: String,
    val customerId: Int,
    val userOperation: TaltazoCustomerOperation
) : NavDirections {
    /**
     * Resource id of the navigation action that this object triggers.
     */
    override val actionId: Int
        get() = R.id.action_personalInformationFragment_to_taltazoOtpFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mobile", mobile)
            result.putInt("customerId", customerId)
            // The operation is stored as Parcelable if its class implements Parcelable, otherwise
            // as Serializable; if it is neither, the bundle has no "userOperation" key.
            if (Parcelable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java)) {
                result.putParcelable("userOperation", userOperation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java)) {
                result.putSerializable("userOperation", userOperation as Serializable)
            }
            return result
        }

    override fun toString(): String {
        // Uses the full fragment names, not this class's name.
        return "ActionPersonalInformationFragmentToTaltazoOtpFragment(mobile=$mobile, customerId=$customerId, userOperation=$userOperation)"
    }
}
