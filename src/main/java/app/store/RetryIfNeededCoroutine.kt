package app.store

suspend fun runRetryIfNeeded(viewModel: androidx.compose.material.BottomSheetScaffoldState) {
    // collapse() runs only when the sheet is expanded, and otherwise nothing happens.
    if (viewModel.bottomSheetState.isExpanded) {
        viewModel.bottomSheetState.collapse()
    }
}
