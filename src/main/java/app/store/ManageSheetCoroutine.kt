package app.store

import m0.g0_2

/**
 * true calls b.m() and false calls b.l(). Only null consults b.o().
 */
suspend fun manageSheetCoroutine(flag: Boolean?, sheetState: g0_2) {
    if (flag == true) {
        sheetState.b.m()
    } else if (flag == false) {
        sheetState.b.l()
    } else {
        // No explicit target state: toggle the sheet
        if (sheetState.b.o()) {
            sheetState.b.l()
        } else {
            sheetState.b.m()
        }
    }
}
