package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.mahaepay_aeps.util.Gender

/**
 * Writes the chosen [Gender.label] into the gender field of the form.
 */
class GenderSelectedHandler(
    private val viewModel: UserInfoViewModel
) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        // The label text is written to lastName, the field that holds gender on this form.
        viewModel.lastName.setValue(gender.label)
    }
}
