package app.dmt.login

import m0.e4

/**
 * Suspends on drawerState.m(), so it must be called from a coroutine.
 */
internal suspend fun DmtLoginScreenSecondEffectContinuation(drawerState: e4) {
    drawerState.m()
}
