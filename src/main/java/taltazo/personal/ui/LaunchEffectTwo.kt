/*
 * Launches a coroutine in the given scope that collapses the bottom sheet. invoke returns before
 * the collapse finishes.
 */
package taltazo.personal.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectTwo(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch { screenState.bottomSheetState.collapse() }
    }
}
