/*
 * Creates a fresh default RegexField on every call; GuardianForm uses it as the initializer for
 * the guardian name field.
 */
package app.gold.register2

import app.ui.RegexField as InputFieldState

object GuardianNameStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState()
}
