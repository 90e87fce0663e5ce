/*
 * Hides the bottom sheet and suspends until the hide finishes, so it must be called from a
 * coroutine.
 */
package app.beneficiary

import androidx.compose.material.ModalBottomSheetState

suspend fun verifyCoroutine(state: ModalBottomSheetState) {
    state.hide()
}
