/*
 * Zero-argument callback that forwards DismissEvent to the given handler.
 */
package app.kyc.ui

internal class DismissEventAction(private val eventAction: (PassBookEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        eventAction(PassBookEvent.DismissEvent)
    }
}
