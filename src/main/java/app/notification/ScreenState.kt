/*
 * Sealed hierarchy for screen states, with Empty as a singleton case.
 */
package app.notification

sealed class ScreenState {
    object Empty: ScreenState()
}
