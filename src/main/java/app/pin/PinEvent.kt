/*
 * Events the PIN screen emits: a dismissal, or a request to create a PIN that carries the
 * questions string.
 */
package app.pin

sealed class PinEvent {
    object Dismiss : PinEvent()
    data class CreatePin(val questions: String) : PinEvent()
}
