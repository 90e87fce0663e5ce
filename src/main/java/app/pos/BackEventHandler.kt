/*
 * Wraps an event callback as a no-argument function that sends BackEvent when invoked.
 */
package app.pos

internal class BackEventHandler(private val onEvent: (PosActivateEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(PosActivateEvent.BackEvent)
    }
}
