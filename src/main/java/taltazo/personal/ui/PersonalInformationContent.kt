/*
 * Composes the personal-information content. It keeps a remembered sheet flag, passes the latest
 * taltazo result and that flag to HandleState, then draws TaltazoCustomerForm with the data state,
 * view model, flag and a bottom-sheet toggle.
 */
package taltazo.personal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.shared.result.UiModel
import common.HandleState
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the screen
 */
@Composable
fun PersonalInformationContent(
    viewModel: PersonalInformationViewModel,
    taltazoState: State<UiModel<Pair<TaltazoCustomerOperation, TaltazoDataPayload>>>,
    dataState: State<UiModel<Any>>,
    scope: CoroutineScope,
    screenState: androidx.compose.material.BottomSheetScaffoldState
) {
    // remember keeps the same flag across recompositions, so HandleState and the form share one
    // flag that is not reset to false each time.
    val sheetState = remember { mutableStateOf(false) }

    // Runs on every recomposition with the latest taltazo result.
    HandleState(taltazoState.value, sheetState)

    // A new LaunchEffectFour is built on each recomposition; it toggles the bottom sheet each time
    // it is invoked.
    TaltazoCustomerForm(
        dataState.value,
        viewModel,
        sheetState,
        LaunchEffectFour(scope, screenState)
    )
}
