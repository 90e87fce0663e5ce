package app.store

suspend fun collapseSheetIfExpanded(sheetState: androidx.compose.material.BottomSheetScaffoldState) {
    // collapse() runs only when the sheet is expanded, and otherwise nothing happens.
    if (sheetState.bottomSheetState.isExpanded) {
        sheetState.bottomSheetState.collapse()
    }
}
