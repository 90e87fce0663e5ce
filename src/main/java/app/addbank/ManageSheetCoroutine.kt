package app.addbank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState as g0_2

suspend fun ManageSheetCoroutine(sheetState: g0_2) {
    // Which sheet call runs depends on what sheetState.bottomSheetState.isExpanded reports at this moment.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}

/** Toggles the add-bank sheet from a click: runs ManageSheetCoroutine in the screen's scope. */
fun manageSheet(scope: CoroutineScope, sheetState: g0_2) {
    scope.launch { ManageSheetCoroutine(sheetState) }
}
