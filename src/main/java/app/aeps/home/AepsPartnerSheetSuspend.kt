package app.aeps.home

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Same branching as AepsCashSheetSuspend, and it must also run in a coroutine.
 */
internal suspend fun AepsPartnerSheetSuspend(sheetState: e4) {
    if (sheetState.isVisible == true) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
