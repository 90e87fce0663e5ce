package app.quaritec.checkout

import app.ui.PhoneFieldState

/**
 * Builds a fresh PhoneFieldState on every call; callers never share one instance.
 */
object DefaultLayoutSpec : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState = PhoneFieldState(minLength = 10, maxLength = 13)
}
