/*
 * Suspends while the given bottom sheet hides, so it must be called from a coroutine.
 */
package app.dmt.login

import androidx.compose.material.ModalBottomSheetState

suspend fun DmtLoginLauncherEffect(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
