/*
 * Navigation action toward the CMS OTP destination that carries one order ID in its arguments
 * Bundle.
 */
package app.cms.amount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionCMSAmountFragmentToCMSOTPFragment(val orderId: String) : NavDirections {

    override val actionId: Int
        get() = R.id.action_CMSAmountFragment_to_CMSOTPFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read and holds only the orderId string.
            val result = Bundle()
            result.putString("orderId", this.orderId)
            return result
        }
}
