/*
 * Collapses the bottom sheet in a coroutine launched in the given scope. invoke returns without
 * waiting for the collapse to finish.
 */
package taltazo.personal.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectThree(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch { screenState.bottomSheetState.collapse() }
    }
}
