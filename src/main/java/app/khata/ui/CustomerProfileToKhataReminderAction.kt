/*
 * Navigation action from the customer profile to the reminder screen, passing a required customer
 * in a bundle built anew on each read of arguments.
 */
package app.khata.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import java.io.Serializable

data class CustomerProfileToKhataReminderAction(
    val cusData: CusDetails
) : NavDirections {
    override val arguments: Bundle
        get()  {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CusDetails::class.java)) {
                // The key here is data, not cusData as in the add customer action, and toString
                // uses the same label. The receiving screen has to read data.
                bundle.putParcelable("data", cusData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CusDetails::class.java)) {
                bundle.putSerializable("data", cusData as Serializable)
            } else {
                throw UnsupportedOperationException(CusDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    override val actionId: Int = R.id.action_customerProfileFragment_to_khataReminderFragment

    override fun toString(): String =
        "ActionCustomerProfileFragmentToKhataReminderFragment(data=$cusData)"
}
