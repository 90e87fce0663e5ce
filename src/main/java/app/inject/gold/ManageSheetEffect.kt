package app.inject.gold

// Moves the bottom sheet into its other state.
internal suspend fun ManageSheetEffect(sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    // Calls b.m() or b.l() depending on b.n(), and suspends until that call finishes.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}
