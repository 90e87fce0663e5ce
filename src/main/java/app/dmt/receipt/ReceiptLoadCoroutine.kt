package app.dmt.receipt

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspending wrapper so the action can run inside a launched coroutine.
 */
suspend fun ReceiptLoadCoroutine(action: e4) {
    action.hide()
}
