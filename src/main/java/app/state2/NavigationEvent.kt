/*
 * Two navigation outcomes: moving forward with phone/DTH data, or going back.
 */
package app.state2

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

sealed class NavigationEvent {
    data class Next(val data: PhoneDthData) : NavigationEvent()
    object Back : NavigationEvent()
}
