/*
 * Creates a fresh PhoneFieldState on every call; GuardianForm uses it as the initializer for the
 * guardian mobile field.
 */
package app.gold.register2

import app.ui.PhoneFieldState

object GuardianMobileStateFactory : () -> PhoneFieldState {
    override fun invoke(): PhoneFieldState = PhoneFieldState()
}
