/*
 * Click handler that sends ForgotPasswordRequested to the navigation callback when invoked.
 */
package app.login

class ForgotPasswordAction(private val onNavigation: (LoginNavigationEvent) -> Unit) :
    (() -> Unit) {
    override fun invoke() {
        onNavigation(LoginNavigationEvent.ForgotPasswordRequested)
    }
}
