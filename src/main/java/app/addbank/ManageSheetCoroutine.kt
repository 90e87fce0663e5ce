package app.addbank

import m0.g0_2

suspend fun ManageSheetCoroutine(sheetState: g0_2) {
    // Which sheet call runs depends on what sheetState.b.n() reports at this moment.
    if (sheetState.b.n()) sheetState.b.m() else sheetState.b.l()
}
