/*
 * Callable that reports Dismissed to onEvent on each call.
 */
package app.changepassword.ui

class ChangePasswordEventAction(private val onEvent: (ChangePasswordEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ChangePasswordEvent.Dismissed)
    }
}
