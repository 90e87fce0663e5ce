/*
 * Invoking it sends a ProfileOnClick event carrying the given menu item's key and the DISMISS
 * type.
 */
package app.balance.ui

import app.home.data.HomeMenu
import com.renreren.mahaepay_aeps.ui.home.HomeMenuTypes

class DismissWithMessageAction(
    private val onEvent: (HomeEvent) -> Unit,
    private val item: HomeMenu
) : Function0<Unit> {
    override fun invoke() {
        onEvent(HomeEvent.ProfileOnClick(item.key, HomeMenuTypes.DISMISS))
    }
}
