package app.store

import androidx.compose.runtime.MutableState

suspend fun runSetMccQuery(
    queryState: MutableState<String>,
    sheetState: androidx.compose.material.BottomSheetScaffoldState
) {
    // The query is set to "mcc" before the sheet expands.
    queryState.value = "mcc"
    sheetState.bottomSheetState.expand()
}
