/*
 * Wraps a sheet-hiding call as a no-argument callback: invoking it launches a coroutine in the
 * given scope and returns at once without waiting.
 */
package app.dmt.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class DmtLoginScreenEffectAction(private val scope: CoroutineScope, private val drawerState: ModalBottomSheetState) :
    Function0<Unit> {
    public override operator fun invoke() {
        scope.launch { DmtLoginScreenEffectContinuation(drawerState) }
    }
}
