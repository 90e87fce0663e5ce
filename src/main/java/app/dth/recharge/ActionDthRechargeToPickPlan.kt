package app.dth.recharge

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

/**
 * From the DTH screen to the plan picker, carrying the looked-up operator under "data" (the key
 * the mobile recharge's ToPickPlanAction uses for the same destination).
 */
data class ActionDthRechargeToPickPlan(val data: PhoneDthData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dthRechargeFragment_to_pickPlanFragment
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("data", data) }
}
