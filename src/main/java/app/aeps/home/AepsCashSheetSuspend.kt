package app.aeps.home

import m0.e4

/**
 * Suspends, so callers must launch it in a coroutine scope.
 */
internal suspend fun AepsCashSheetSuspend(sheetState: e4) {
    if (sheetState.n()) {
        sheetState.m()
    } else {
        sheetState.o()
    }
}
