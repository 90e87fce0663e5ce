package app.dmt.login

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends until the call on the sheet state returns, so it must run inside a coroutine.
 */
suspend fun DmtLoginLauncherEffect(sheetState: e4) {
    sheetState.hide()
}
