package app.store

import androidx.compose.runtime.MutableState

suspend fun runClearQuery(
    viewModel: androidx.compose.material.BottomSheetScaffoldState,
    queryState: MutableState<String>
) {
    // The query becomes empty only after the sheet has collapsed.
    viewModel.bottomSheetState.collapse()
    queryState.value = ""
}
