/*
 * Toggles the sheet for the partner-bank flow, hiding it if it is visible and showing it
 * otherwise.
 */
package app.aeps.home

import androidx.compose.material.ModalBottomSheetState

internal suspend fun AepsPartnerSheetSuspend(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible == true) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
