/*
 * Reads the current UiModel from uiState and passes it, with the other arguments, to
 * InputContentScreen, where cityState becomes clickedState and flagState becomes loading.
 */
package app.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

/**
 * A thin wrapper that passes every argument through to InputContentScreen.
 */
@Composable
fun StoreInfoBodyContent(
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    viewModel: StoreInfoViewModel,
    cityState: MutableState<String>,
    flagState: MutableState<Boolean>,
    uiState: State<UiModel<Any>>
) {
    // Reading uiState.value here subscribes this composable, so it recomposes whenever the UI
    // model changes.
    val inputState = uiState.value
    InputContentScreen(
        uiModel = inputState,
        scope = scope,
        bottomSheetScaffoldState = sheetState,
        viewModel = viewModel,
        clickedState = cityState,
        loading = flagState
    )
}
