/*
 * Adapts onEvent into a no-argument callback that always sends PickerEvent.Dismiss.
 */
package app.store

internal class DispatchEventAction(
    val onEvent: (PickerEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(PickerEvent.Dismiss)
    }
}
