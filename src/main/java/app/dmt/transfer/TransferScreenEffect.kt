package app.dmt.transfer

import m0.e4

/**
 * Suspends until viewState.m() returns, so it can only be called from a coroutine.
 */
suspend fun TransferScreenEffect(viewState: e4) {
    viewState.m()
}
