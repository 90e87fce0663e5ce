/*
 * Collapses the bottom sheet in a new coroutine on the given scope, without first checking whether
 * it is expanded.
 */
package app.quaritec.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInitAction(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch { screenState.bottomSheetState.collapse() }
    }
}
