/*
 * Supplies a new PhoneFieldState with default settings on each call.
 */
package taltazo.personal.ui

import app.ui.PhoneFieldState

object DefaultDateState : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState {
        return PhoneFieldState()
    }
}
