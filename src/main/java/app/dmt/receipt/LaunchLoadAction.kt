/*
 * Hides the given bottom sheet from a no-argument callback by launching ReceiptLoadCoroutine in
 * the supplied coroutine scope.
 */
package app.dmt.receipt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchLoadAction(
    private val scope: CoroutineScope,
    private val action: androidx.compose.material.ModalBottomSheetState,
) : Function0<Unit> {

    override fun invoke() {
        val scope = scope
        scope.launch {
            ReceiptLoadCoroutine(action)
        }
    }
}
