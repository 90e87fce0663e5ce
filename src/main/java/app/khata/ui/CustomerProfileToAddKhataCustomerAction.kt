/*
 * Navigation action from the customer profile to the add customer screen, carrying an optional
 * customer under the key cusData. A new bundle is built on every read of arguments.
 */
package app.khata.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import java.io.Serializable

data class CustomerProfileToAddKhataCustomerAction(
    val cusData: CusDetails?
) : NavDirections {
    override val arguments: Bundle
        get()  {
            val bundle = Bundle()
            // The check is made on the class, not on the value, so a null cusData is still stored
            // under its key. The exception fires only if CusDetails implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(CusDetails::class.java)) {
                bundle.putParcelable("cusData", cusData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CusDetails::class.java)) {
                bundle.putSerializable("cusData", cusData as Serializable?)
            } else {
                throw UnsupportedOperationException(CusDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    override val actionId: Int = R.id.action_customerProfileFragment_to_addKhataCustomerFragment

    override fun toString(): String =
        "ActionCustomerProfileFragmentToAddKhataCustomerFragment(cusData=$cusData)"
}
