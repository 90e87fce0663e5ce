/*
 * Wraps a navigation callback as a no-argument function that sends CmsEvent.Dismiss on each call.
 */
package app.otp

import app.cms.details.CmsEvent

class OtpScreenKt(private val onNavigate: (CmsEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onNavigate(CmsEvent.Dismiss)
    }
}
