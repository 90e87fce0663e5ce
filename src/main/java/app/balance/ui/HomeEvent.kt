package app.balance.ui

import app.domain.home.HomeItem.HomeItemGroup.HomeItems.HomeData as HomeItemEntry
import com.renreren.mahaepay_aeps.ui.home.HomeMenuTypes

/**
 * UI actions sent to the event handler; Dismiss, Refresh and Logout carry no data, so they are singletons.
 */
sealed class HomeEvent {
    data class HomeOnClick(val data: HomeItemEntry) : HomeEvent()
    data class ProfileOnClick(val data: String, val otherAction: HomeMenuTypes) : HomeEvent()
    data class HomeOnView(val data: String) : HomeEvent()
    object Dismiss : HomeEvent()
    object Refresh : HomeEvent()
    object Logout : HomeEvent()

}
