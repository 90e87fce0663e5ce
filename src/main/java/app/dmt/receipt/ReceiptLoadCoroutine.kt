package app.dmt.receipt

import m0.e4

/**
 * Suspending wrapper so the action can run inside a launched coroutine.
 */
suspend fun ReceiptLoadCoroutine(action: e4) {
    action.m()
}
