package app.gold.register2

import app.ui.RegexField as InputFieldState

/**
 * Stable init object for rememberSaveable; creates an empty text field state.
 */
object NomineeNameStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState()
}
