package app.kyc2

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.model.PersonalDetailsUpdate
import kotlinx.coroutines.launch

/**
 * Submit callback that runs SubmitPersonalInfoJob in viewModelScope, so the work is tied to the
 * view model's lifetime, not the composable's.
 */
class UpdateDetailsHandler(
    val viewModel: PersonalInfoViewModel
) : Function1<PersonalDetailsUpdate, Unit> {
    override fun invoke(update: PersonalDetailsUpdate) {
        viewModel.viewModelScope.launch {
            SubmitPersonalInfoJob(viewModel, update).run()
        }
    }
}
