/*
 * Screen events for DTH recharge: ToPlans carries the looked-up operator data, and Empty carries
 * nothing.
 */
package app.dth.recharge

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

sealed class DthRechargeEvent {
    data class ToPlans(val data: PhoneDthData) : DthRechargeEvent()
    object Empty : DthRechargeEvent()
}
