/*
 * Callback that, each time it runs, launches a new coroutine in the given scope to expand the
 * bottom sheet of screenState. It returns at once without waiting for the expansion to finish.
 */
package app.cash.withdrawal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LaunchScreenEffectAction(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // RefreshContinuation is itself the suspend block that is launched
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = RefreshContinuation(screenState, null) as suspend CoroutineScope.() -> Unit)
    }
}
