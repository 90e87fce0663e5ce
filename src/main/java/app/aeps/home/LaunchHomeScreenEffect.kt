/*
 * Starts a coroutine in the given scope that hides the bottom sheet, and returns without waiting
 * for it.
 */
package app.aeps.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

fun LaunchHomeScreenEffect(scope: CoroutineScope, stateHolder: ModalBottomSheetState) {
    scope.launch {
        AepsHomeScreenEffect(stateHolder)
    }
}
