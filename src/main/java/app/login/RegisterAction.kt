/*
 * Click handler that sends RegisterRequested to the navigation callback when invoked.
 */
package app.login

class RegisterAction(private val onNavigation: (LoginNavigationEvent) -> Unit) :
    (() -> Unit) {
    override fun invoke() {
        onNavigation(LoginNavigationEvent.RegisterRequested)
    }
}
