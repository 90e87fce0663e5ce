package app.lead.userinfo

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

/**
 * Clears the city list filter and emits [UserInfoViewModel.Event.Submitted] (the city sheet's event).
 */
class ClearCityAction(
    private val viewModel: UserInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // The empty filter is applied before Submitted is emitted, so the filter call always
        // comes first.
        viewModel.filterCities("")
        offerSafely(viewModel.eventChannel, UserInfoViewModel.Event.Submitted)
    }
}
