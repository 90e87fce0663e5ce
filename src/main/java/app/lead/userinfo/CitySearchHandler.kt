/*
 * Forwards each query string to the view model's filterStates, so it can serve as a String
 * callback.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

class CitySearchHandler(
    private val viewModel: UserInfoViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.filterStates(query = query)
    }
}
