package app.store

import androidx.compose.material.BottomSheetScaffoldState

/**
 * true expands the sheet and false collapses it. Only null consults isExpanded.
 */
suspend fun manageSheetCoroutine(flag: Boolean?, sheetState: BottomSheetScaffoldState) {
    if (flag == true) {
        sheetState.bottomSheetState.expand()
    } else if (flag == false) {
        sheetState.bottomSheetState.collapse()
    } else {
        // No explicit target state: toggle the sheet
        if (sheetState.bottomSheetState.isExpanded) {
            sheetState.bottomSheetState.collapse()
        } else {
            sheetState.bottomSheetState.expand()
        }
    }
}
