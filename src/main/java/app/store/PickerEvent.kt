/*
 * Two picker outcomes, Dismiss and Confirm, as singleton sealed subtypes.
 */
package app.store

sealed class PickerEvent {
    object Dismiss : PickerEvent()
    object Confirm : PickerEvent()
}
