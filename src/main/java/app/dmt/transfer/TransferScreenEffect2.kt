package app.dmt.transfer

import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Suspending wrapper: each call awaits effectSource.o() once.
 */
class TransferScreenEffect2(
    private val effectSource: e4,
) {
    public suspend operator fun invoke() {
        effectSource.show()
    }
}
