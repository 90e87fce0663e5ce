/*
 * Composable that adds nothing itself and hands the model, view model, name state, scope, sheet
 * state and both callbacks to bottomSheetContent.
 */
package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

@Composable
fun StoreDetailsScreenContent2(
    uiModel: UiModel<Any?>,
    viewModel: StoreDetailsViewModel,
    nameState: MutableState<String>,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onLocationSelected: (Pair<Double, Double>) -> Unit,
    onComplete: (Boolean) -> Unit
) {

    // Arguments go by position in the same order as declared above, so a signature change must be
    // mirrored here.
    bottomSheetContent(
        uiModel, viewModel, nameState, coroutineScope, sheetState, onLocationSelected, onComplete
    )
}
