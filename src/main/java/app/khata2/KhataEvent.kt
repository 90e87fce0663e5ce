/*
 * The two user events, Dismiss and Confirm, passed to onEvent callbacks.
 */
package app.khata2

sealed class KhataEvent {
    object Dismiss : KhataEvent()
    object Confirm : KhataEvent()
}
