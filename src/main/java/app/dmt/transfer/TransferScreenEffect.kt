package app.dmt.transfer

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends until viewState.m() returns, so it can only be called from a coroutine.
 */
suspend fun TransferScreenEffect(viewState: e4) {
    viewState.hide()
}
