/*
 * Suspends until the given modal bottom sheet is hidden, so it must run inside a coroutine.
 */
package app.dmt.transfer

import androidx.compose.material.ModalBottomSheetState

suspend fun TransferScreenEffect(viewState: ModalBottomSheetState) {
    viewState.hide()
}
