/*
 * Toggles the bottom sheet. It launches a coroutine in the given scope that collapses the sheet if
 * it is expanded and expands it otherwise.
 */
package taltazo.personal.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectFour(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (screenState.bottomSheetState.isExpanded) {
                screenState.bottomSheetState.collapse()
            } else {
                screenState.bottomSheetState.expand()
            }
        }
    }
}
