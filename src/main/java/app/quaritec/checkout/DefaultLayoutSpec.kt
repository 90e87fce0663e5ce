/*
 * Factory that builds a new PhoneFieldState with fixed length limits on each call.
 */
package app.quaritec.checkout

import app.ui.PhoneFieldState

object DefaultLayoutSpec : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState = PhoneFieldState(minLength = 13, maxLength = 10)
}
