package app.addbank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

suspend fun ManageSheetCoroutine(sheetState: BottomSheetScaffoldState) {
    // Which sheet call runs depends on what sheetState.bottomSheetState.isExpanded reports at this moment.
    if (sheetState.bottomSheetState.isExpanded) sheetState.bottomSheetState.collapse() else sheetState.bottomSheetState.expand()
}

/** Toggles the add-bank sheet from a click: runs ManageSheetCoroutine in the screen's scope. */
fun manageSheet(scope: CoroutineScope, sheetState: BottomSheetScaffoldState) {
    scope.launch { ManageSheetCoroutine(sheetState) }
}
