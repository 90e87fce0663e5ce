package app.store

import androidx.compose.runtime.MutableState

suspend fun runClearQuery(
    sheetState: androidx.compose.material.BottomSheetScaffoldState,
    queryState: MutableState<String>
) {
    // The query becomes empty only after the sheet has collapsed.
    sheetState.bottomSheetState.collapse()
    queryState.value = ""
}
