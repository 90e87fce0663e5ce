package app.lead.userinfo

import app.viewmodel.ViewModelScopes
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import kotlinx.coroutines.launch

/**
 * Launches the personal details update with the entered form values sent along.
 */
class ReloadPersonalDetailsAction(
    private val viewModel: UserInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // true makes the coroutine send the entered form values and skip refilling the form from
        // the response.
        ViewModelScopes.scopeOf(viewModel).launch { UpdatePersonalDetailsCoroutine(viewModel, true).invoke() }
    }
}
