package app.chooser

import androidx.compose.material.ModalBottomSheetState as e4

class ResetUploadEffect(
    private val controller: e4
) {
    /**
     * Must be called from a coroutine; ResetUploadLauncher is what starts it.
     */
    suspend operator fun invoke() {
        controller.show()
    }
}
