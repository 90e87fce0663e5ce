package app.aeps.home

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspends for as long as stateHolder.m() does; call only from a coroutine.
 */
suspend fun AepsHomeScreenEffect(stateHolder: e4) {
    stateHolder.hide()
}
