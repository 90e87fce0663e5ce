package cashin.deposit

/**
 * Toggles the bottom sheet state.
 */
suspend fun ManageSheetEffect(sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    // Exactly one of collapse() or expand() runs, chosen by isExpanded.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}
