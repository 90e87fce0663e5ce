/*
 * Each call launches a coroutine in scope that hides the bottom sheet, but only if it is visible,
 * because hide suspends.
 */
package app.aeps.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class AepsLoadEffectLauncher(
    private val scope: CoroutineScope,
    private val screenState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            if (screenState.isVisible) {
                screenState.hide()
            }
        }
    }
}
