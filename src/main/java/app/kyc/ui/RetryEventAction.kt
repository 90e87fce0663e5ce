/*
 * Zero-argument callback that forwards RetryEvent to the given handler.
 */
package app.kyc.ui

internal class RetryEventAction(private val onEventAction: (PassBookEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onEventAction(PassBookEvent.RetryEvent)
    }
}
