/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package app.dmt.login

import androidx.compose.material.ModalBottomSheetState

internal suspend fun DmtLoginScreenEffectContinuation(drawerState: ModalBottomSheetState) {
    drawerState.hide()
}
