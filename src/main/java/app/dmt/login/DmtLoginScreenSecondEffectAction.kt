/*
 * Works like the first effect action: a no-argument callback that launches the second hide
 * continuation in the supplied scope and returns without waiting.
 */
package app.dmt.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class DmtLoginScreenSecondEffectAction(
    private val scope: CoroutineScope,
    private val drawerState: ModalBottomSheetState
) : Function0<Unit> {
    public override operator fun invoke() {
        scope.launch {
            DmtLoginScreenSecondEffectContinuation(drawerState)
        }
    }
}
