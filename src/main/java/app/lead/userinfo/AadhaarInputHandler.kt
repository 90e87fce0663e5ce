/*
 * A text callback that passes each new input string unchanged to the view model's filterCities.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel

class AadhaarInputHandler(
    private val viewModel: UserInfoViewModel
) : (String) -> Unit {
    override fun invoke(aadhaarString: String): Unit {
        viewModel.filterCities(aadhaarString)
    }
}
