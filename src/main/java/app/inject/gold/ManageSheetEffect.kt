package app.inject.gold

import kotlinx.coroutines.launch

// Moves the bottom sheet into its other state.
internal suspend fun ManageSheetEffect(sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    // Calls b.m() or b.l() depending on b.n(), and suspends until that call finishes.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}

// Started by the sheet's submit/retry actions and the UPI check; the scope outlives the click.
internal fun launchSheetEffect(scope: kotlinx.coroutines.CoroutineScope, sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    scope.launch { ManageSheetEffect(sheetState) }
}
