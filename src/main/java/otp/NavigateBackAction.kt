/*
 * Turns a back-navigation request into an OtpNavigationEvent.Back callback.
 */
package otp

class NavigateBackAction(private val onNavigation: (OtpNavigationEvent) -> Unit): () -> Unit{
    override fun invoke() = onNavigation(OtpNavigationEvent.Back)

}
