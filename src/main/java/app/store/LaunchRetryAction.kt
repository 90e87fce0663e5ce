package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRetryAction(
    private val scope: CoroutineScope,
    private val viewModel: m0.g0_2
) : () -> Unit {

    /**
     * Launches the conditional b.l() call on scope without waiting for it.
     */
    override fun invoke() {
        scope.launch { runRetryIfNeeded(viewModel) }
    }
}
