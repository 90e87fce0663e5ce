package app.store

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

suspend fun runSetStateQuery(
    model: StoreInfoViewModel,
    queryState: MutableState<String>,
    sheetState: androidx.compose.material.BottomSheetScaffoldState
) {
    // filterStates runs first, then the query becomes "state", then the sheet expands.
    model.filterStates("")
    queryState.value = "state"
    sheetState.bottomSheetState.expand()
}
