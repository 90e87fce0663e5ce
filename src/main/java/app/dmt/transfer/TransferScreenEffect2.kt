/*
 * Suspends while showing the given modal bottom sheet, so it must be called from a coroutine.
 */
package app.dmt.transfer

import androidx.compose.material.ModalBottomSheetState

class TransferScreenEffect2(
    private val effectSource: ModalBottomSheetState,
) {
    public suspend operator fun invoke() {
        effectSource.show()
    }
}
