package app.store

suspend fun runRetryIfNeeded(viewModel: androidx.compose.material.BottomSheetScaffoldState) {
    // b.l() runs only when b.o() returns true, and otherwise nothing happens.
    if (viewModel.bottomSheetState.isCollapsed) {
        viewModel.bottomSheetState.expand()
    }
}
