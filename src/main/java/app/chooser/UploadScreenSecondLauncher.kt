/*
 * Non-suspending callback that starts a coroutine in scope to hide the bottom sheet, and it
 * returns before the hide completes.
 */
package app.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class UploadScreenSecondLauncher(
    private val scope: CoroutineScope,
    private val controller: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            UploadScreenSecondEffect(controller).invoke()
        }
    }
}
