package app.gold.register2

import common.InputFieldState

/**
 * Passed to rememberSaveable as init; creates an empty guardian name state.
 */
object GuardianNameStateFactory : () -> InputFieldState {
    override fun invoke(): InputFieldState = InputFieldState()
}
