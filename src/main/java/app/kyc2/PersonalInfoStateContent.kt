/*
 * Unwraps the current UiModel and passes it, with the view models, sheet state and scope, to
 * PersonalDetailsContent, with submission wired to UpdateDetailsHandler.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

@Composable
fun PersonalInfoStateContent(
    viewModel: PersonalInfoViewModel,
    stateCityViewModel: StateCityViewModel,
    pageState: BottomSheetScaffoldState,
    textField: MutableState<String>,
    scope: CoroutineScope,
    uiModelState: State<UiModel<Any>>
) {
    // Reading value during composition makes this composable recompose whenever uiModelState
    // changes.
    val model = uiModelState.value
    PersonalDetailsContent(
        uiModel = model,
        viewModel = viewModel,
        stateCityViewModel = stateCityViewModel,
        bottomSheetScaffoldState = pageState,
        clickedState = textField,
        scope = scope,
        onSubmit = UpdateDetailsHandler(viewModel)
    )
}
