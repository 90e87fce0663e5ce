package cashin.deposit

/**
 * Toggles the bottom sheet state.
 */
suspend fun ManageSheetEffect(sheetState: m0.g0_2) {
    // Exactly one of m() or l() runs, chosen by n().
    if (sheetState.b.n()) sheetState.b.m() else sheetState.b.l()
}
