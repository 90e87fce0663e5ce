/*
 * Suspends while the sheet hides, so callers must run it in a coroutine.
 */
package app.dmt.receipt

import androidx.compose.material.ModalBottomSheetState

suspend fun ReceiptLoadCoroutine(action: ModalBottomSheetState) {
    action.hide()
}
