/*
 * Describes the navigation from the TaltaZo screen to the OTP screen, carrying the mobile number,
 * customer id and chosen operation. The arguments bundle is built anew on each read.
 */
package app.taltazo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import java.io.Serializable

/**
 * Navigation directions from the TaltaZo screen to the OTP screen. The bundle keys must match the
 * names the OTP screen reads.
 */
data class TaltazoToOtpAction(
    val mobile: String,
    val customerId: Int,
    val userOperation: TaltazoCustomerOperation
) :
    NavDirections {
    /**
     * Navigation graph action id that the NavController resolves to the OTP destination.
     */
    override val actionId: Int
        get() = R.id.action_taltazoFragment_to_taltazoOtpFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mobile", mobile)
            result.putInt("customerId", customerId)
            // The check is on the declared class, not the instance, and Parcelable is tried first,
            // so a type that is both is stored as a parcelable.
            if (Parcelable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java)) {
                result.putParcelable("userOperation", userOperation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java)) {
                result.putSerializable("userOperation", userOperation as Serializable)
            }
            return result
        }

    // Reports the navigation action's generated name
    override fun toString(): String =
        "ActionTaltazoFragmentToTaltazoOtpFragment(mobile=" + mobile + ", customerId=" + customerId +
                ", userOperation=" + userOperation + ")"
}
