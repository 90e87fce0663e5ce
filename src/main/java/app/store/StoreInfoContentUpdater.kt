/*
 * Bundles the store screen's UI state, view model, callbacks and sheet handles so one object can
 * later be invoked as a composable that draws ScreenScaffold.
 */
package app.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.MccInfo
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class StoreInfoContentUpdater(
    private val state: UiModel<Any>,
    private val viewModel: StoreInfoViewModel,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val searchText: MutableState<String>,
    private val mccList: MutableState<List<MccInfo>>,
    private val onMccSelected: (MccInfo) -> Unit,
    private val onLocationChanged: (Pair<Double, Double>) -> Unit,
    private val onEnabledChanged: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The ten values are passed positionally and unchanged, so their order here must follow
        // ScreenScaffold's parameter list.
        ScreenScaffold(
            state,
            viewModel,
            onBack,
            scope,
            sheetState,
            searchText,
            mccList,
            onMccSelected,
            onLocationChanged,
            onEnabledChanged
        )
    }

}
