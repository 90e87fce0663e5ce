/*
 * Wraps an event callback as a no-argument function that sends RetryEvent each time it is invoked.
 */
package app.pos

internal class DoneEventHandler(private val onEvent: (PosActivateEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(PosActivateEvent.RetryEvent)
    }
}
