package app.chooser

import androidx.compose.material.ModalBottomSheetState as e4

class UploadScreenSecondEffect(
    private val controller: e4
) {
    /**
     * Must run inside a coroutine; UploadScreenSecondLauncher is the caller that starts it.
     */
    suspend operator fun invoke() {
        controller.hide()
    }
}
