/*
 * Composable wrapper that passes all six arguments, in the same order, to StateCityPicker and adds
 * nothing of its own.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable

fun PersonalInfoContent(
    textField: MutableState<String>,
    stateCityViewModel: StateCityViewModel,
    viewModel: PersonalInfoViewModel,
    uiModel: UiModel<Any>,
    scope: CoroutineScope,
    pageState: BottomSheetScaffoldState
) {
    // Keeps no state itself, so all shared state stays with the caller.
    StateCityPicker(textField, stateCityViewModel, viewModel, uiModel, scope, pageState)
}
