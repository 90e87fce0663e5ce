/*
 * Suspends while collapsing the bottom sheet through ModalBottomSheetState.hide.
 */
package app.chooser

import androidx.compose.material.ModalBottomSheetState

class UploadScreenFirstEffect(
    private val controller: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        controller.hide()
    }
}
