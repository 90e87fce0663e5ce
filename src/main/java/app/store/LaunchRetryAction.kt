package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRetryAction(
    private val scope: CoroutineScope,
    private val viewModel: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {

    /**
     * Launches the conditional b.l() call on scope without waiting for it.
     */
    override fun invoke() {
        scope.launch { runRetryIfNeeded(viewModel) }
    }
}
