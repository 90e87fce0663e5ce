package app.gold.register2

import common.InputFieldState

/**
 * Stable init object for rememberSaveable; creates an empty text field state.
 */
object NomineeNameStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState()
}
