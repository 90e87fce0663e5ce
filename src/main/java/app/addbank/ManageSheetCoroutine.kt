package app.addbank

import androidx.compose.material.BottomSheetScaffoldState as g0_2

suspend fun ManageSheetCoroutine(sheetState: g0_2) {
    // Which sheet call runs depends on what sheetState.b.n() reports at this moment.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}
