package app.balance.ui

import com.renreren.mahaepay_aeps.ui.home.HomeMenuTypes

/**
 * A shared menu-type callback that ignores every value it receives.
 */
object MenuTypeCallback : (HomeMenuTypes) -> Unit {
    override fun invoke(menuType: HomeMenuTypes) {
        // nothing
    }
}
