package app.dmt.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

/**
 * A no-argument callback that runs drawerState.m() in scope without blocking the caller.
 */
class DmtLoginScreenEffectAction(private val scope: CoroutineScope, private val drawerState: e4) :
    Function0<Unit> {
    public override operator fun invoke() {
        scope.launch { DmtLoginScreenEffectContinuation(drawerState) }
    }
}
