/*
 * Navigation action from the mobile recharge screen to plan picking, carrying the looked-up
 * PhoneDthData under the key "data".
 */
package app.recharge.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import java.io.Serializable

data class ToPickPlanAction(val data: PhoneDthData) : NavDirections {

    override val actionId: Int
        get() = R.id.action_mobileRechargeFragment_to_pickPlanFragment



    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on PhoneDthData's class, not on the instance, so the branch taken
            // is fixed. If the class implements neither interface, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PhoneDthData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhoneDthData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(PhoneDthData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * The string names the action rather than this class.
     */
    override fun toString(): String =
        "ActionMobileRechargeFragmentToPickPlanFragment(data=$data)"
}
