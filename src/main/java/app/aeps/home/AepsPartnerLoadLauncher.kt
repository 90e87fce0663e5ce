/*
 * Each call launches a coroutine in scope that hides the modal bottom sheet, and only if it is
 * currently visible.
 */
package app.aeps.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class AepsPartnerLoadLauncher(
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
