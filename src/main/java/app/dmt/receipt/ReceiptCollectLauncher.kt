/*
 * Callback that launches a coroutine in the held scope to hide the bottom sheet, returning without
 * waiting for the hide.
 */
package app.dmt.receipt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class ReceiptCollectLauncher(
    private val scope: CoroutineScope,
    private val drawerState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ReceiptCollectCoroutine(drawerState))
    }
}
