package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun openSheetCoroutine(sheetState: SwipeableState<SheetState>) {
    // Suspends until the sheet has animated to the Open state.
    sheetState.animateTo(SheetState.Open)
}
