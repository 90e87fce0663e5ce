/*
 * Invoking it sends a ProfileOnClick event with an empty key and the PROFILE type.
 */
package app.balance.ui

import com.renreren.mahaepay_aeps.ui.home.HomeMenuTypes

class ProfileClickAction(private val onEvent: (HomeEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onEvent(HomeEvent.ProfileOnClick("", HomeMenuTypes.PROFILE))
    }
}
