package app.beneficiary

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends until state.m() returns, so it can run inside a launched coroutine.
 */
suspend fun verifyCoroutine(state: e4) {
    state.hide()
}
