/*
 * Shows the home content inside a loader overlay fed by the bank-list state and padded by the
 * given padding values. The banks state reaches only the overlay. The content gets the view model,
 * the shared selection, the coroutine scope and the sheet state.
 */
package app.aeps.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.model.aeps.BankSelection
import com.renreren.model.aeps.AepsBank
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

@Composable
internal fun BankListContent(
    paddingValues: PaddingValues,
    banks: State<UiModel<List<AepsBank>>>,
    viewModel: AepsHomeViewModel,
    onEvent: (NavOrderDestination) -> Unit,
    selection: MutableState<BankSelection>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // banks.value is read during composition, so each new bank-list state recomposes the overlay.
    LoaderOverlay(
        modifier = Modifier.padding(paddingValues),
        state = banks.value
    ) {
        // The bank list is not passed on; the content reaches data through the view model.
        AepsHomeContent(
            viewModel = viewModel,
            onEvent = onEvent,
            selection = selection,
            scope = scope,
            sheetState = sheetState
        )
    }
}
