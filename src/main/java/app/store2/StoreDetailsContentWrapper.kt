/*
 * Composable with no layout or state of its own; the scaffold, sheet, coroutine and callback
 * handling all happen inside storeScaffold.
 */
package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

/**
 * Forwards every argument unchanged to storeScaffold, with the close callback first and nameState
 * before viewModel, unlike StoreDetailsScreenContent2.
 */
@Composable
fun StoreDetailsContentWrapper(
    onSheetFragmentClose: () -> Unit,
    uiModel: UiModel<Any?>,
    nameState: MutableState<String>,
    viewModel: StoreDetailsViewModel,
    coroutineScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onLocationSelected: (Pair<Double, Double>) -> Unit,
    onComplete: (Boolean) -> Unit
) {
    // Arguments pass by position, so they must follow storeScaffold's parameter order; any
    // parameter added here has to be threaded through the same way.
    storeScaffold(
        onSheetFragmentClose, uiModel, nameState, viewModel, coroutineScope, sheetState, onLocationSelected, onComplete
    )
}
