package app.store

import androidx.compose.runtime.MutableState

suspend fun runClearQuery(
    viewModel: androidx.compose.material.BottomSheetScaffoldState,
    queryState: MutableState<String>
) {
    // The query becomes empty only after b.l() has run.
    viewModel.bottomSheetState.expand()
    queryState.value = ""
}
