package app.store

import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * true calls b.m() and false calls b.l(). Only null consults b.o().
 */
suspend fun manageSheetCoroutine(flag: Boolean?, sheetState: g0_2) {
    if (flag == true) {
        sheetState.bottomSheetState.collapse()
    } else if (flag == false) {
        sheetState.bottomSheetState.expand()
    } else {
        // No explicit target state: toggle the sheet
        if (sheetState.bottomSheetState.isCollapsed) {
            sheetState.bottomSheetState.expand()
        } else {
            sheetState.bottomSheetState.collapse()
        }
    }
}
