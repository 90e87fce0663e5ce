package app.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

class UploadScreenFirstLauncher(
    private val scope: CoroutineScope,
    private val controller: e4
) : () -> Unit {
    /**
     * Returns at once and starts a new coroutine on every call; repeated calls are not merged.
     */
    override fun invoke() {
        scope.launch {
            UploadScreenFirstEffect(controller).invoke()
        }
    }
}
