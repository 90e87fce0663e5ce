package app.dmt.receipt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchLoadAction(
    private val scope: CoroutineScope,
    private val action: m0.e4,
) : Function0<Unit> {

    /**
     * Every call launches a new coroutine; repeated calls are not deduplicated.
     */
    override fun invoke() {
        val scope = scope
        scope.launch {
            ReceiptLoadCoroutine(action)
        }
    }
}
