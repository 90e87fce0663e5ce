/*
 * Defines the navigation action from the POS activation screen to the POS success screen, carrying
 * the activated device details as the "data" argument. The arguments bundle is rebuilt on each
 * read, and reflection on ActivatedPOSDetails decides whether it is stored with the Parcelable or
 * the Serializable put.
 */
package app.pos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails
import java.io.Serializable

data class ActionPOSActivateFragmentToPOSSuccessFragment(
    val data: ActivatedPOSDetails
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_POSActivateFragment_to_POSSuccessFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ActivatedPOSDetails::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ActivatedPOSDetails::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${ActivatedPOSDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
