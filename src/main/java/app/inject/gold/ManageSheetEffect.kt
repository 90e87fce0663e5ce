package app.inject.gold

// Moves the bottom sheet into its other state.
internal suspend fun ManageSheetEffect(sheetState: m0.g0_2) {
    // Calls b.m() or b.l() depending on b.n(), and suspends until that call finishes.
    if (sheetState.b.n()) sheetState.b.m() else sheetState.b.l()
}
