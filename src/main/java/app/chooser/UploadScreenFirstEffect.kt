package app.chooser

import androidx.compose.material.ModalBottomSheetState as e4

class UploadScreenFirstEffect(
    private val controller: e4
) {
    /**
     * Must be called from a coroutine; UploadScreenFirstLauncher starts it with scope.launch.
     */
    suspend operator fun invoke() {
        controller.hide()
    }
}
