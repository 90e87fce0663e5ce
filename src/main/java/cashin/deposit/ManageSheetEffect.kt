package cashin.deposit

/**
 * Toggles the bottom sheet state.
 */
suspend fun ManageSheetEffect(sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    // Exactly one of m() or l() runs, chosen by n().
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}
