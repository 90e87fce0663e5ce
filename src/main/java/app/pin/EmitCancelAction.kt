/*
 * A no-argument callback that reports PinEvent.Dismiss to the given event handler each time it
 * runs.
 */
package app.pin

class EmitCancelAction(
    private val onEvent: (PinEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onEvent(PinEvent.Dismiss)
    }
}
