/*
 * Zero-argument callback that forwards BackEvent to the given handler.
 */
package app.kyc.ui

internal class BackEventAction(private val onEvent: (PassBookEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onEvent(PassBookEvent.BackEvent)
    }
}
