/*
 * Suspending block that hides the given bottom sheet, returning once hide() completes its
 * animation.
 */
package app.dmt.receipt

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class ReceiptCollectCoroutine(
    private val drawerState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.hide()
    }
}
