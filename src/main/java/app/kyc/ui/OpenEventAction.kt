/*
 * Zero-argument callback that forwards OpenEvent to the given handler.
 */
package app.kyc.ui

internal class OpenEventAction(private val uploadEvent: (PassBookEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        uploadEvent(PassBookEvent.OpenEvent)
    }
}
