/*
 * Plain callback that starts a coroutine in scope to show the bottom sheet, for places that expect
 * a non-suspending click handler.
 */
package app.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class ResetUploadLauncher(
    private val scope: CoroutineScope,
    private val controller: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ResetUploadEffect(controller).invoke()
        }
    }
}
