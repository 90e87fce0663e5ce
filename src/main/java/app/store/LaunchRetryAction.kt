package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRetryAction(
    private val scope: CoroutineScope,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {

    /**
     * Launches collapseSheetIfExpanded on scope without waiting for it.
     */
    override fun invoke() {
        scope.launch { collapseSheetIfExpanded(sheetState) }
    }
}
