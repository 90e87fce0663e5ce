package app.lead.userinfo

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

/**
 * Clears the city list filter and emits [UserInfoViewModel.Event.CityDismissed].
 */
class ClearCityAction(
    private val viewModel: UserInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // The empty filter is applied before CityDismissed is emitted, so the filter call always
        // comes first.
        viewModel.getFilterCities("")
        offerSafely(viewModel.eventChannel, UserInfoViewModel.Event.CityDismissed)
    }
}
