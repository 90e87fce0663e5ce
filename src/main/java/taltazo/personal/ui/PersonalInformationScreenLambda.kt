package taltazo.personal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.shared.result.UiModel

/**
 * Wraps TaltazoCustomerForm as a callable object, so state, view model, sheet flag and back action
 * are fixed at construction.
 */
class PersonalInformationScreenLambda(
    private val uiState: UiModel<Any>,
    private val viewModel: PersonalInformationViewModel,
    private val sheetState: MutableState<Boolean>,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TaltazoCustomerForm(
            formState = uiState,
            viewModel = viewModel,
            loadingState = sheetState,
            onNavigation = onBack
        )
    }
}
