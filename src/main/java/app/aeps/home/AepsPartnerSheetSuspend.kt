package app.aeps.home

import m0.e4

/**
 * Same branching as AepsCashSheetSuspend, and it must also run in a coroutine.
 */
internal suspend fun AepsPartnerSheetSuspend(sheetState: e4) {
    if (sheetState.n() == true) {
        sheetState.m()
    } else {
        sheetState.o()
    }
}
