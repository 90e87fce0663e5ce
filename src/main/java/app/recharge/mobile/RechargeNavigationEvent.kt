/*
 * Navigation requests from the recharge screen: go back, or continue with PhoneDthData.
 */
package app.recharge.mobile

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

sealed class RechargeNavigationEvent {
    object Back : RechargeNavigationEvent()
    data class Next(val data: PhoneDthData) : RechargeNavigationEvent()
}
