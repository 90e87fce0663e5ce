/*
 * Resets the state list filter with an empty query, then posts a Dismissed event to the view
 * model's event channel.
 */
package app.lead.userinfo

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

/**
 * Clears the state list filter and emits [UserInfoViewModel.Event.Dismissed].
 */
class ClearStateAction(
    private val viewModel: UserInfoViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.filterStates("")
        // The filter reset runs first, so it has already happened when the Dismissed event goes
        // out.
        offerSafely(viewModel.eventChannel, UserInfoViewModel.Event.Dismissed)
    }
}
