/*
 * Plain callback that launches a coroutine in scope to hide the bottom sheet, and it returns
 * before the hide finishes.
 */
package app.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class UploadScreenFirstLauncher(
    private val scope: CoroutineScope,
    private val controller: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            UploadScreenFirstEffect(controller).invoke()
        }
    }
}
