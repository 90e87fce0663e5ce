/*
 * No-argument callback that reports a Back navigation event to the given handler.
 */
package app.pin

import otp.OtpNavigationEvent

class OnBackAction(private val onAction: (OtpNavigationEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(OtpNavigationEvent.Back)
    }
}
