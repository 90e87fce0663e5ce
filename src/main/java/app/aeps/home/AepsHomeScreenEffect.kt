/*
 * Hides the given modal bottom sheet, suspending until the hide finishes.
 */
package app.aeps.home

import androidx.compose.material.ModalBottomSheetState

suspend fun AepsHomeScreenEffect(stateHolder: ModalBottomSheetState) {
    stateHolder.hide()
}
