package app.store

/**
 * The two outcomes a picker can report: dismissed or confirmed.
 */
internal sealed class PickerEvent {
    object Dismiss : PickerEvent()
    object Confirm : PickerEvent()
}
