package app.aeps.home

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends, so callers must launch it in a coroutine scope.
 */
internal suspend fun AepsCashSheetSuspend(sheetState: e4) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
