/*
 * Invoking this function object launches a coroutine in the given scope to hide the bottom sheet,
 * because hide() suspends.
 */
package app.dmt.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class DmtTransferScreenLauncher(
    private val scope: CoroutineScope,
    private val screen: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch { screen.hide() }
    }
}
