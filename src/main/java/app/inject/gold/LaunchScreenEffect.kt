/*
 * Collapses the bottom sheet from a coroutine launched in the given scope, because collapse is a
 * suspending call.
 */
package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

class LaunchScreenEffect(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.bottomSheetState.collapse() }
    }
}
