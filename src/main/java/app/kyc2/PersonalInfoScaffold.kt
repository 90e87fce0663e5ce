/*
 * Composable wrapper that hands its seven arguments, onBack first, to PickerSheet unchanged and
 * keeps no state of its own.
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

fun PersonalInfoScaffold(
    onBack: () -> Unit,
    uiModel: UiModel<Any>,
    textField: MutableState<String>,
    stateCityViewModel: StateCityViewModel,
    viewModel: PersonalInfoViewModel,
    scope: CoroutineScope,
    pageState: BottomSheetScaffoldState
) {
    // Argument order here must match PickerSheet's parameter order, since all of them are passed
    // by position.
    PickerSheet(onBack, uiModel, textField, stateCityViewModel, viewModel, scope, pageState)
}
