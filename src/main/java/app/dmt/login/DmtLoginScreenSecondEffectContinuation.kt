package app.dmt.login

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends on drawerState.m(), so it must be called from a coroutine.
 */
internal suspend fun DmtLoginScreenSecondEffectContinuation(drawerState: e4) {
    drawerState.hide()
}
