package app.beneficiary

import m0.e4

/**
 * Suspends until state.m() returns, so it can run inside a launched coroutine.
 */
suspend fun verifyCoroutine(state: e4) {
    state.m()
}
