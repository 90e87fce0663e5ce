/*
 * Suspends while the bottom sheet collapses through ModalBottomSheetState.hide.
 */
package app.chooser

import androidx.compose.material.ModalBottomSheetState

class UploadScreenSecondEffect(
    private val controller: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        controller.hide()
    }
}
