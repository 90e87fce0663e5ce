/*
 * Renders the store details screen from the current UI model via storeScaffold, handing over the
 * view model, sheet state, error text, scope and navigation callback. Submitted business
 * parameters are stored on the view model before LocationCoroutine starts with them.
 */
package app.store2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class StoreDetailsContent(
    private val viewModel: StoreDetailsViewModel,
    private val sheetState: BottomSheetScaffoldState,
    private val errorMessage: MutableState<String>,
    private val scope: CoroutineScope,
    private val onEvent: (StoreDetailsNavEvent) -> Unit,
    private val uiState: State<UiModel<Any>>,
) {
    @Composable
    public operator fun invoke() {
        uiState.value.storeScaffold(
            viewModel,
            sheetState,
            errorMessage,
            scope,
            onEvent,
            { params ->
                viewModel.businessParams = params
                // viewModelScope keeps this work alive across recompositions and cancels it when
                // the view model is cleared; the IO dispatcher keeps it off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LocationCoroutine(viewModel, params)
                }
            },
        )
    }
}
