package app.store

/**
 * A no-argument callback that always sends PickerEvent.Dismiss to onEvent.
 */
class DispatchEventAction(
    val onEvent: (PickerEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(PickerEvent.Dismiss)
    }
}
