package app.gold.register2

import app.ui.RegexField as InputFieldState

/**
 * Stable init object for rememberSaveable; creates an empty text field state.
 */
object NomineeTextStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState()
}
