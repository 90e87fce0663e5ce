package billing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

/** From the BBPS home to the bill payment of a utility (the arguments BillPaymentFragmentArgs reads). */
data class BbpsHomeToBillPaymentAction(val utilityId: String, val utilityName: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_bbpsHomeFragment_to_billPaymentFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("utilityId", utilityId)
            putString("utilityName", utilityName)
        }
}
