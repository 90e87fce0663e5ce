/*
 * A callable that collapses the deposit bottom sheet. Because collapse suspends, it is launched in
 * the given scope and invoke returns at once.
 */
package cashin.deposit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

internal class LaunchDepositCollect(
    private val scope: CoroutineScope,
    private val depositState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            depositState.bottomSheetState.collapse()
        }
    }
}
