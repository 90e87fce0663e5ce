/*
 * Turns view-model UI events into opening the bottom sheet with a chosen content key. It writes
 * the key into the shared clickedState first and only then asks toggleBottomSheet to expand, so
 * the sheet already holds the matching picker as it opens. An Idle event selects "state", a
 * Loading event selects "city", and any other event is ignored, leaving the sheet as it is.
 */
package app.store2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NavigationStateCollector(
    private val clickedState: MutableState<String>,
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : FlowCollector<StoreDetailsViewModel.UiEvent> {
    override suspend fun emit(value: StoreDetailsViewModel.UiEvent) {
        if (value is StoreDetailsViewModel.UiEvent.Idle) {
            clickedState.value = "state"
            toggleBottomSheet(
                scope,
                bottomSheetScaffoldState,
                true
            )
        } else if (value is StoreDetailsViewModel.UiEvent.Loading) {
            clickedState.value = "city"
            toggleBottomSheet(
                scope,
                bottomSheetScaffoldState,
                true
            )
        }
    }
}
