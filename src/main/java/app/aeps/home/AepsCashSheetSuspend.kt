/*
 * Toggles the bottom sheet, hiding it when visible and showing it otherwise.
 */
package app.aeps.home

import androidx.compose.material.ModalBottomSheetState

internal suspend fun AepsCashSheetSuspend(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
