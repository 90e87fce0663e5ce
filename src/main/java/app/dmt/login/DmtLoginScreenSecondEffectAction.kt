package app.dmt.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

/**
 * Each invoke starts a separate coroutine in scope that runs drawerState.m().
 */
class DmtLoginScreenSecondEffectAction(
    private val scope: CoroutineScope,
    private val drawerState: e4
) : Function0<Unit> {
    public override operator fun invoke() {
        scope.launch {
            DmtLoginScreenSecondEffectContinuation(drawerState)
        }
    }
}
