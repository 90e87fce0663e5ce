/*
 * Collapses the given bottom sheet from a coroutine in the supplied scope, since the animation
 * suspends. invoke itself returns without waiting.
 */
package cashin.deposit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

internal class LaunchDepositLoad(
    private val scope: CoroutineScope,
    private val depositState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            depositState.bottomSheetState.collapse()
        }
    }
}
