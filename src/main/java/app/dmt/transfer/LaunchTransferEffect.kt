/*
 * Lets a plain click callback hide the bottom sheet by starting TransferScreenEffect in a
 * coroutine.
 */
package app.dmt.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class LaunchTransferEffect(private val scope: CoroutineScope, private val viewState: ModalBottomSheetState): () -> Unit {
    override fun invoke() {
        // launch returns at once. The hide runs in the given scope and is cancelled along with it.
        scope.launch {
            TransferScreenEffect(viewState)
        }
    }
}
