package app.quaritec.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val screenState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Both calls run in one coroutine, so collapse() starts only after isExpanded has returned true.
            if (screenState.bottomSheetState.isExpanded) screenState.bottomSheetState.collapse()
        }
    }
}
