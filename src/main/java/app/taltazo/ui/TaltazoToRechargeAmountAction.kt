/*
 * Navigation directions from the TaltaZo screen to the amount screen, carrying the looked-up tag
 * status as the single "data" argument.
 */
package app.taltazo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import java.io.Serializable

data class TaltazoToRechargeAmountAction(val data: UiTagStatus) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_taltazoFragment_to_brilaVexAmountFragment

    /**
     * Built anew on each read, so the bundle holds whatever data this instance carries.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable on the declared class; if UiTagStatus is
            // neither, reading arguments throws instead of navigating without data.
            if (Parcelable::class.java.isAssignableFrom(UiTagStatus::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UiTagStatus::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(UiTagStatus::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    // Reports the navigation action's generated name
    override fun toString(): String =
        "ActionTaltazoFragmentToBrilaVexAmountFragment(data=" + data + ")"
}
