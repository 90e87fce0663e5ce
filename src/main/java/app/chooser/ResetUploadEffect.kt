/*
 * Suspends while expanding the bottom sheet through ModalBottomSheetState.show.
 */
package app.chooser

import androidx.compose.material.ModalBottomSheetState

class ResetUploadEffect(
    private val controller: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        controller.show()
    }
}
