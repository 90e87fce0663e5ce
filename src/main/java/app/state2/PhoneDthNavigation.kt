/*
 * Navigation state: Idle, or Next, which carries the PhoneDthData to continue with.
 */
package app.state2

import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData

sealed class PhoneDthNavigation {

    object Idle : PhoneDthNavigation()

    data class Next(
        val data: PhoneDthData
    ) : PhoneDthNavigation()
}
